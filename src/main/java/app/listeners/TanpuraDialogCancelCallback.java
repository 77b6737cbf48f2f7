package app.listeners;

public final class TanpuraDialogCancelCallback implements b2.h_2.c_2
{
    @Override
    public final void a() {
    }
}
