// Stand-in for the hmf tasks OnSuccessListener under its obfuscated name (a = onSuccess).
package d.f.b.a;

public interface d_2<TResult> {

    void a(TResult result);
}
