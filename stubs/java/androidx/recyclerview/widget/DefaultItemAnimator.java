// Stand-in for the AndroidX RecyclerView's DefaultItemAnimator (AAR-only library): new items fade in.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    private static final long ADD_DURATION = 120;

    @Override
    public void animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(ADD_DURATION).start();
    }
}
