// Stand-in for com.huawei.hmf.tasks.OnFailureListener (Huawei hmf tasks, not served), joined with its obfuscated
// name d.f.b.a.c_2: a listener under either name can be handed to either add method.
package com.huawei.hmf.tasks;

import d.f.b.a.c_2;

public interface OnFailureListener extends c_2 {

    void onFailure(Exception e);

    @Override
    default void b(Exception e) {
        onFailure(e);
    }
}
