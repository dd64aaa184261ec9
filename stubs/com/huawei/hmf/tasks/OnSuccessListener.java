// Stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei hmf tasks, not served), joined with its obfuscated
// name d.f.b.a.d_2: a listener under either name can be handed to either add method.
package com.huawei.hmf.tasks;

import d.f.b.a.d_2;

public interface OnSuccessListener<TResult> extends d_2<TResult> {

    void onSuccess(TResult result);

    @Override
    default void a(TResult result) {
        onSuccess(result);
    }
}
