package app.listeners;

public final class NoOpPagerListener implements m1.b_2.i_2
{
    @Override
    public final void a(final int n) {
    }

    @Override
    public final void b(final int n) {
    }

    @Override
    public final void c(final float n, final int n2) {
    }
}
