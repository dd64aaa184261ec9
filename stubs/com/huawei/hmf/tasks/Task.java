// Stand-in for com.huawei.hmf.tasks.Task (Huawei hmf tasks, not served), joined with its obfuscated name d.f.b.a.e_2
// (b = addOnSuccessListener, a = addOnFailureListener). The task is created already complete; each listener added is
// called on the main looper afterwards.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import d.f.b.a.c_2;
import d.f.b.a.d_2;
import d.f.b.a.e_2;

public class Task<TResult> extends e_2<TResult> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(d_2<TResult> listener) {
        if (exception == null) {
            handler.post(() -> listener.a(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(c_2 listener) {
        if (exception != null) {
            handler.post(() -> listener.b(exception));
        }
        return this;
    }

    @Override
    public Task<TResult> b(d_2<TResult> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public Task<TResult> a(c_2 listener) {
        return addOnFailureListener(listener);
    }
}
