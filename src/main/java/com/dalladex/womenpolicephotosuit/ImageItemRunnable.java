/*
 * Turns a tapped sticker cell into a drawable name, resolves that name to a resource id and adds
 * it to the editor as a sticker. It then shows topLayout, closes the sticker grid and returns the
 * sticker button and label to their plain look.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

// Adds the clicked sticker on the UI thread and closes the sticker grid
class ImageItemRunnable implements Runnable {
    private final ImageItemClickListener clickListener;
    ImageItemRunnable(ImageItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void run() {
        System.out.println("!!!!!@@@@@@@@@@@@@@" + clickListener.adapter.folderPrefix + "_" + (clickListener.position + 1));
        Resources r = (clickListener.adapter.owner.stickerCategory.equalsIgnoreCase("vehicle_"))
                ? clickListener.adapter.owner.getResources()
                : clickListener.adapter.owner.getResources();
        // The "vehicle_" category is numbered in reverse order
        String name = (clickListener.adapter.owner.stickerCategory.equalsIgnoreCase("vehicle_"))
                ? clickListener.adapter.folderPrefix + (clickListener.adapter.itemCount - clickListener.position)
                : clickListener.adapter.folderPrefix + (clickListener.position + 1);
        // Worked example with itemCount 30: position 0 gives folderPrefix + "30" in the vehicle_
        // category and folderPrefix + "1" in any other category. getIdentifier returns 0 when no
        // drawable has that name, and the id is passed to addStickerView as it is.
        int pngName = r.getIdentifier(name, "drawable", clickListener.adapter.owner.getPackageName());
        ImageEdit2 owner = clickListener.adapter.owner;
        owner.addStickerView(pngName);
        owner.topLayout.setVisibility(View.VISIBLE);
        owner.stickerGridLayout.setVisibility(View.INVISIBLE);
        owner.stickerButton.setBackgroundColor(0);
        owner.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
    }
}
