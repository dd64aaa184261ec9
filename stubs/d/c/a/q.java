// Stand-in for the HTTP download manager's Priority (obfuscated d.c.a.q), not served.
package d.c.a;

public enum q {
    HIGH
}
