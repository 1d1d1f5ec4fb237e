package r3;

/** Kind 2: the owner's work on a broadcast. */
public final class a_2 implements Runnable {
    public final b_2 owner;
    public final int kind;

    public a_2(b_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.d();
    }
}
