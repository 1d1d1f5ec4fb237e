/*
 * Stand-in for the Play services client's version constant (under the name that the app's code
 * gives it): the version that an availability check asks for.
 */
package app.push;

public final class f_2 {
    public static final int a = 1;

    private f_2() {
    }
}
