// Stand-in for the hmf tasks Task type under its obfuscated name (d.f.b.a.e = Task): b = addOnSuccessListener,
// a = addOnFailureListener. com.huawei.hmf.tasks.Task extends it, so one object serves both names.
package d.f.b.a;

public abstract class e_2<TResult> {

    public abstract e_2<TResult> b(d_2<TResult> listener);

    public abstract e_2<TResult> a(c_2 listener);
}
