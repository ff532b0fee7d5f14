/*
 * Feeds ImageItem rows to a GridView, showing each image's date under a square thumbnail that
 * Universal Image Loader loads from the file path. The first adapter created initialises the
 * loader singleton, which all later adapters share. The owning activity swaps in new lists with
 * updateItems and may empty the caches with clearCaches.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.talsanor.BakraEidPhotoFrames.R;

import java.util.ArrayList;

public class ImageGridAdapter extends ArrayAdapter {

    Context context;
    /**
     * Backs getCount and getView; the list given to the ArrayAdapter superclass is only the
     * initial one, so updateItems is how the shown data changes.
     */
    private ArrayList items = new ArrayList();
    private int itemLayout;
    private Context displayContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public ImageGridAdapter(Context context, int layout_id, ArrayList items) {

        super(context, layout_id, items);
        this.context = context;
        this.itemLayout = layout_id;
        this.displayContext = context;
        this.items = items;

        // Image Loader
        imageLoader = ImageLoader.getInstance();
        // The first adapter sets the loader up, with an LRU cache of at most 1/8 of the heap or
        // 16 MiB, inside the fuzzy-key wrapper, as its memory cache.
        if (!imageLoader.isInited()) {
            // Example: a 256 MiB heap gives 32 MiB, capped to 16 MiB (16 << 20 bytes); a 64 MiB
            // heap gives 8 MiB.
            int limit = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16 << 20);
            imageLoader.init(new ImageLoaderConfiguration.Builder(context)
                    .memoryCache(new FuzzyKeyMemoryCache(new LRULimitedMemoryCache(limit),
                            MemoryCacheUtils.createFuzzyKeyComparator()))
                    .build());
        }
        // Thumbnails are kept in the memory cache, a stub drawable shows while loading, and the
        // gallery icon stands in for an empty path or a failed load.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.stub_loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .build()
        ;
    }

    /**
     * Acts on the shared singleton, so every adapter's cached images are dropped.
     */
    public void clearCaches() {
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        imageLoader.stop();
    }

    /**
     * Replaces the list reference rather than copying it, then redraws the grid.
     */
    public void updateItems(ArrayList d_items) {
        this.items = d_items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        // A new view is inflated for every cell; convertView is not reused.
        View view = mInflater.inflate(R.layout.img_txt_view, parent, false);

        ImageView img = view.findViewById(R.id.gridimage_item);
        TextView text = view.findViewById(R.id.gridtext_item);

        //setting grid view item height and width
        img.getLayoutParams().width = (int) (EditorConstants.screenWidth / 2.5);
        img.getLayoutParams().height = (int) (EditorConstants.screenWidth / 2.5);

        ImageItem item = (ImageItem) items.get(position);

        text.setText(item.getDate());
        imageLoader.displayImage("file://" + item.getPath(), img, displayOptions);

        return view;
    }

}
