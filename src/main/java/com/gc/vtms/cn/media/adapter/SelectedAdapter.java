package com.gc.vtms.cn.media.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gc.vtms.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a strip of up to nine selected images followed by an add button. getItemCount and
 * getItemViewType together place the add cell after the last image, but only while there is at
 * least one image and fewer than nine. With no images the list is empty, and at nine the add cell
 * disappears. Image cells load through the RequestManager from PickerCallback, remove themselves
 * from selectedItems on delete, and hand long-pressed holders to the callback.
 */
public class SelectedAdapter extends RecyclerView.Adapter {
    /**
     * Cap on the image count. Once the list holds this many, the add cell is no longer shown.
     */
    private final int maxCount = 9;
    private final int typeImage = 0;
    private final int typeAdd = 1;
    private PickerCallback callback;
    /**
     * Images in display order. Index i is also adapter position i, and the add cell, when present,
     * follows the last one.
     */
    private final List<SelectedImage> selectedItems = new ArrayList<>();

    /**
     * Supplies the RequestManager for every image bind, and receives add-button taps and
     * long-pressed holders.
     */
    public interface PickerCallback {
        void onAddClick();
        void onHolderReleased(RecyclerView.ViewHolder holder);
        RequestManager getRequestManager();
    }

    /**
     * The type Image.
     */
    public static class SelectedImage {
        /**
         * The Path.
         */
        public String path;
    }


    public SelectedAdapter(PickerCallback callback) {
        // The callback may be null: the cell listeners then do nothing. Binding an image, however,
        // calls getRequestManager on it, so it needs a real callback.
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        final int count = selectedItems.size();
        if (count >= maxCount) return typeImage;
        // Example: with 3 images, positions 0-2 are images and position 3 is the add cell.
        if (position == count) return typeAdd;
        return typeImage;
    }

    @Override
    public int getItemCount() {
        final int count = selectedItems.size();
        // Item counts: 0 images give 0 items, so the add cell is hidden too; 4 images give 5
        // items; 9 images give 9 items.
        if (count == maxCount) return count;
        if (count == 0) return 0;
        return count + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createSelectedViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindSelectedViewHolder((SelectedViewHolder) viewHolder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {


        // Both cell kinds are SelectedViewHolder, so the cast holds for the add cell too.
        releaseViewHolder((SelectedViewHolder) holder);
    }

    /**
     * Create selected view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the selected view holder
     */
    public SelectedViewHolder createSelectedViewHolder(final ViewGroup parent, int viewType) {
        // Both cell kinds inflate the same layout. The view type only decides which constructor
        // wires the listeners.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_selecter, parent, false);
        SelectedViewHolder holder;
        if (viewType == typeImage) {
            holder = new SelectedViewHolder(view, new SelectedViewHolder.SelectedItemListener() {
                @Override
                public void onDeleteItem(SelectedImage image) {
                    if (callback == null) return;
                    // The item is found by indexOf on the object rather than by holder position,
                    // so the index stays correct after earlier removals.
                    int position = selectedItems.indexOf(image);
                    if (position == -1) return;
                    selectedItems.remove(position);
                    int count = selectedItems.size();
                    // 从满 9 张删到 8 张时会多出添加按钮，条数不变，整体刷新
                    if (count > 0 && count < maxCount - 1) {
                        // With 1 to 7 images left, the item count drops by exactly one, so a
                        // single removal notice is accurate. With 0 left, the count falls from 2
                        // (image plus add cell) to 0, which needs the full refresh.
                        notifyItemRemoved(position);
                    } else {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemClick(SelectedImage image) {

                }

                @Override
                public void onItemLongClick(final SelectedViewHolder holder) {
                    if (callback == null) return;
                    // The adapter changes nothing on a long press. The holder is passed on to the
                    // callback as is.
                    callback.onHolderReleased(holder);
                }
            }
            );
        } else {
            // The add cell uses the constructor that hides the delete button and sends image taps
            // to onAddClick.
            holder = new SelectedViewHolder(view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (callback == null) return;
                            callback.onAddClick();
                        }
                    }
            );

        }
        return holder;
    }

    /**
     * Bind view holder.
     *  @param holder   the holder
     * @param position the position
     */
    public void bindSelectedViewHolder(SelectedViewHolder holder, int position) {
        final int count = selectedItems.size();
        // Only image positions are bound. While count is below nine, position == count is the add
        // cell, which has no data.
        if (count >= maxCount || count != position) {
            holder.bind(position, selectedItems.get(position), callback.getRequestManager());
        }
    }

    /**
     * Release view holder.
     *
     * @param holder the holder
     */
    public void releaseViewHolder(SelectedViewHolder holder) {
        Glide.clear(holder.image);
    }

    static class SelectedViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView gifBadge;
        private ImageView deleteButton;
        private SelectedItemListener listener;

        private SelectedViewHolder(View itemView, SelectedItemListener listener) {
            super(itemView);
            this.listener = listener;
            image = (ImageView) itemView.findViewById(R.id.iv_content);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button's tag is the SelectedImage from the latest bind, so a
                    // reused cell deletes the image it currently shows.
                    final Object obj = v.getTag();
                    final SelectedItemListener listener = SelectedViewHolder.this.listener;
                    if (listener == null || obj == null || !(obj instanceof SelectedImage)) return;
                    listener.onDeleteItem((SelectedImage) obj);
                }
            });
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final SelectedItemListener listener = SelectedViewHolder.this.listener;
                    if (listener == null) return true;
                    listener.onItemLongClick(SelectedViewHolder.this);
                    // Returning true consumes the long press, so the image's click listener does
                    // not also fire.
                    return true;
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the delete button carries the bound image as a tag, so the image click
                    // reads it from there.
                    final Object obj = deleteButton.getTag();
                    final SelectedItemListener listener = SelectedViewHolder.this.listener;
                    if (listener == null || obj == null || !(obj instanceof SelectedImage)) return;
                    listener.onItemClick((SelectedImage) obj);
                }
            });
            // Gray backdrop behind image content. The add-cell constructor clears the background
            // instead.
            image.setBackgroundColor(0xFFDADADA);
        }

        private SelectedViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_content);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            deleteButton.setVisibility(View.GONE);
            image.setOnClickListener(listener);
            image.setBackgroundDrawable(null);
        }

        /**
         * Bind.
         *
         * @param pos   the pos
         * @param image the image
         */
        public void bind(int pos, SelectedImage image, RequestManager manager) {
            // The tag is set before loading, so the delete and click handlers always see this
            // binding's image.
            deleteButton.setTag(image);
            // Clearing first keeps an older request on this reused view from overwriting the new
            // image.
            Glide.clear(this.image);
            // gif 图片使用 gif 方式加载
            if (image.path.toLowerCase().endsWith("gif")) {
                // Paths ending in "gif", in any letter case, load with asBitmap and show a still
                // frame. Both branches center-crop and show ic_split_graph if loading fails.
                manager.load(image.path)
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.ic_split_graph)
                        .into(this.image);

                if (gifBadge != null) {
                    gifBadge.setVisibility(View.VISIBLE);
                }
            } else {
                manager.load(image.path)
                        .centerCrop()
                        .error(R.mipmap.ic_split_graph)
                        .into(SelectedViewHolder.this.image);
                if (gifBadge != null) {
                    gifBadge.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Events raised by an image cell, carrying the SelectedImage read from the delete button's
         * tag or the holder itself.
         */
        interface SelectedItemListener {
            void onItemClick(SelectedImage image);

            void onItemLongClick(SelectedViewHolder holder);

            void onDeleteItem(SelectedImage image);
        }
    }
}
