// Stand-in for the Kotlin runtime's pair: i first, j second.
package m5;

public final class a_2 {
    public final Object i;
    public final Object j;

    public a_2(Object i, Object j) {
        this.i = i;
        this.j = j;
    }
}
