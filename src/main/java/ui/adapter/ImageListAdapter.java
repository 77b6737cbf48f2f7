/*
 * Shows a list of menu entries, each with a title, a subtitle and an icon that is either a font
 * icon or a drawable found by name. Each bind clears the row, fills in what the entry has, then
 * hides every direct child of the row container that is left empty, so missing parts take no
 * space. Clicks are caught but do nothing.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.MenuEntry;

import java.util.ArrayList;

import base.ActivityContext;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held as passed, not copied, so changes to the caller's list show once the adapter is
     * notified.
     */
    public final ArrayList<MenuEntry> items;

    public ImageListAdapter(ActivityContext activityContext, ArrayList menuItems) {
        items = menuItems;
        context = activityContext;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Inflates item_image_list without attaching it, because RecyclerView attaches rows itself,
     * and links the holder to this adapter.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false), ImageListAdapter.this);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RelativeLayout container;
        public final ImageView iconView;
        public final ImageListAdapter adapter;
        public final TextView subtitleView;
        public final TextView titleView;

        public ImageViewHolder(View view, ImageListAdapter owner) {
            super(view);
            container = view.findViewById(R.id.menu_item);
            titleView = view.findViewById(R.id.menu_title);
            subtitleView = view.findViewById(R.id.menu_subtitle);
            iconView = view.findViewById(R.id.menu_icon);

            // The texts start empty, so a row shows nothing before its first bind.
            titleView.setText("");
            subtitleView.setText("");

            adapter = owner;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Rows of this list have no click action
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageVH = (ImageViewHolder) holder;
        MenuEntry item = items.get(position);
        // A recycled row starts as empty as a new one
        imageVH.titleView.setText("");
        imageVH.subtitleView.setText("");
        imageVH.iconView.setImageDrawable(null);

        if (item.getTitle() != null) {
            imageVH.titleView.setText(item.getTitle());
        }

        if (item.getSubtitle() != null) {
            imageVH.subtitleView.setText(item.getSubtitle());
        }

        if (item.getIcon() != null) {
            // Names starting with "faw" are font icons, anything else is a drawable resource name
            if (item.getIcon().startsWith("faw")) {
                String iconString = item.getIcon();
                // This first drawable only turns the name into an IIcon; the drawable actually
                // shown is a second one built from that IIcon.
                IconicsDrawable icon = new IconicsDrawable(context);
                icon.icon(iconString);
                IIcon fontIcon = icon.icon;

                // If the name resolves to no IIcon, the icon view keeps the null drawable set
                // above, and the loop below hides it.
                if (fontIcon != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageVH.iconView.getLayoutParams();
                    // Font icons get wrap-content size and a top margin of 15 pixels.
                    params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    params.topMargin = 15;
                    imageVH.iconView.setLayoutParams(params);
                    imageVH.iconView.requestLayout();

                    IconicsDrawable finalIcon = new IconicsDrawable(context);
                    finalIcon.icon(fontIcon);
                    // The icon is tinted with colorAccent and sized to 24 dp.
                    finalIcon.color(ContextCompat.getColor(finalIcon.context, R.color.colorAccent));
                    finalIcon.sizeDp(24);
                    imageVH.iconView.setImageDrawable(finalIcon);
                }
            } else {
                // getIdentifier returns 0 when no drawable has that name in the app package, so an
                // unknown name leaves the icon empty.
                int resourceId = context.getResources().getIdentifier(item.getIcon(), "drawable", context.getPackageName());
                if (resourceId != 0) {
                    imageVH.iconView.setImageResource(resourceId);
                }
            }
        }

        // Hide children that ended up without any content, show the others
        for (int i = 0; i < imageVH.container.getChildCount(); i++) {
            View child = imageVH.container.getChildAt(i);
            boolean isEmpty = false;

            // Only TextView and ImageView children are tested; any other child counts as non-empty
            // and stays shown. Example: title "Tuner", subtitle null and icon "ic_missing" give a
            // visible title with the subtitle and icon hidden.
            if (child instanceof TextView) {
                isEmpty = ((TextView) child).getText().toString().isEmpty();
            } else if (child instanceof ImageView) {
                isEmpty = ((ImageView) child).getDrawable() == null;
            }

            if (isEmpty) {
                child.setVisibility(View.GONE);
            } else {
                child.setVisibility(View.VISIBLE);
            }
        }
    }
}
