package t7;

/** An immutable list of ints: the first i of the array. */
public final class a_2 {
    public static final a_2 j = new a_2(new int[0], 0);

    private final int[] array;

    public final int i;

    public a_2(int[] array, int count) {
        this.array = array;
        this.i = count;
    }

    public int b(int index) {
        if (index < 0 || index >= i) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + i);
        }
        return array[index];
    }
}
