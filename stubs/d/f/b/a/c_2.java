// Stand-in for the hmf tasks OnFailureListener under its obfuscated name (b = onFailure).
package d.f.b.a;

public interface c_2 {

    void b(Exception e);
}
