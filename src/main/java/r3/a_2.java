package r3;

/** Kind 2: the owner's work on a broadcast. */
public final class a_2 implements Runnable {
    public final b_2 owner;

    public a_2(b_2 owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.d();
    }
}
