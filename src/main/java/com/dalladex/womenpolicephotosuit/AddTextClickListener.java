/*
 * Handles the add-text action. It resets the editing toolbar to its text mode and builds a new
 * StickerTextView with default text, font, color, shadow and size. It stores that sticker in
 * ImageEdit2.currentTextSticker before adding it to the image layout. That static slot is the one
 * the panel and seek-bar listeners in this package check and edit. An operation listener attached
 * to the sticker keeps the slot and the toolbar in step when the user later selects, taps or
 * raises the sticker.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

    /**
     * Keeps the owning ImageEdit2 to reach its instance views and fields; most toolbar views are
     * reached as static fields of ImageEdit2 instead.
     */
    class AddTextClickListener implements View.OnClickListener {
        public final ImageEdit2 activity;

        public AddTextClickListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onClick(View view) {
            // Hides the handles of the previously current text sticker before a new one takes its
            // place; when there is none yet, the step is skipped.
            StickerView stickerView = ImageEdit2.currentTextSticker;
            if (stickerView != null) {
                stickerView.setControlItemsHidden(true);
            }
            ImageEdit2 imageEdit2 = this.activity;
            // Resets the bottom toolbar. Other tool panels are hidden and every text sub-option
            // label turns white. Every button loses its background and gets a filter of 0 or
            // #00ffffff (alpha 00), so only the add-text button and label keep the #03A9F4
            // highlight.
            imageEdit2.selectedEffectButton.setBackgroundColor(0);
            imageEdit2.bgLayout.setVisibility(View.INVISIBLE);
            imageEdit2.stickerGridLayout.setVisibility(View.INVISIBLE);
            imageEdit2.bottomScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.textLabel1.setTextColor(Color.WHITE);
            ImageEdit2.textLabel2.setTextColor(Color.WHITE);
            ImageEdit2.textLabel3.setTextColor(Color.WHITE);
            ImageEdit2.textLabel4.setTextColor(Color.WHITE);
            ImageEdit2.textLabel5.setTextColor(Color.WHITE);
            ImageEdit2.shadowButton.setBackgroundColor(0);
            ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.changeColorButton.setBackgroundColor(0);
            ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.opacityButton.setBackgroundColor(0);
            ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.fontChangeButton.setBackgroundColor(0);
            ImageEdit2.fontChangeButton.setColorFilter(0);
            ImageEdit2.alignmentButton.setBackgroundColor(0);
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
            imageEdit2.effectButton.setBackgroundColor(0);
            imageEdit2.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
            imageEdit2.stickerButton.setBackgroundColor(0);
            imageEdit2.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
            imageEdit2.backgroundButton.setBackgroundColor(0);
            imageEdit2.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
            // Marks the text tool as active in the same highlight color the panel listeners use
            // for their selected item.
            ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#03A9F4"));
            ImageEdit2.backgroundLabel.setTextColor(Color.WHITE);
            ImageEdit2.effectLabel.setTextColor(Color.WHITE);
            ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
            ImageEdit2.textLabel.setTextColor(Color.parseColor("#03A9F4"));
            // Shows the text-modify bar with all its sub-panels closed, so the first tap on any
            // panel button finds that panel INVISIBLE and opens it.
            ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.modifyTextLayout.setVisibility(View.VISIBLE);
            // Slides the modify bar in; onEdit below shows the same bar without this animation.
            ImageEdit2.modifyTextLayout.startAnimation(AnimationUtils.loadAnimation(imageEdit2, R.anim.bottom_up));
            ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
            ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
            ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
            imageEdit2.shadowColorButton.setBackgroundColor(0);
            imageEdit2.colorButton.setBackgroundColor(0);
            imageEdit2.selectedEffectButton.setBackgroundColor(0);
            final StickerTextView stickerTextView = new StickerTextView(imageEdit2.activity);
            // From here on, every listener that guards on currentTextSticker being non-null acts
            // on this new sticker.
            ImageEdit2.currentTextSticker = stickerTextView;
            // Placeholder text; tapping the sticker hands it to textDialog (see onClick below),
            // where it can be replaced.
            stickerTextView.setText("Double tap to Edit");
            imageEdit2.currentTypeface = Typeface.createFromAsset(imageEdit2.getAssets(), "fonts/BELL.TTF");
            stickerTextView.setFontFace(imageEdit2.currentTypeface, 0);
            stickerTextView.setTextColor(-16776961);
            stickerTextView.setShadowColor(-16777216, 0);
            stickerTextView.setTextSize(24.0f);
            // Copies the sticker's shadow color and width into the activity fields that
            // ShadowWidthSeekListener also writes, so those fields describe the new sticker and
            // not the one edited before.
            imageEdit2.pendingCount = stickerTextView.getShadowColor();
            imageEdit2.shadowRadius = stickerTextView.getShadowWidth();
            // Sets the shadow seek bar back to 0 for the fresh sticker; the text opacity bar is
            // set to 0 the same way below.
            ImageEdit2.shadowColorSeek.setProgress(0);
            imageEdit2.currentTypeface = Typeface.DEFAULT;
            stickerTextView.setFontFace(imageEdit2.currentTypeface, 0);
            stickerTextView.setTextColor(-16776961);
            imageEdit2.pendingCount = stickerTextView.getShadowColor();
            imageEdit2.shadowRadius = stickerTextView.getShadowWidth();
            ImageEdit2.textOpacitySeek.setProgress(0);
            // AlignmentsSetOriginal is also run by onEdit, so it runs each time a text sticker
            // becomes current.
            imageEdit2.AlignmentsSetOriginal();
            // Each closure captures this particular stickerTextView, so every added sticker
            // carries its own listener.
            stickerTextView.setOperationListener(new StickerView.OperationListener() {
                public void onTop(View.OnTouchListener onTouchListener) {
                    // Moves this sticker to the end of extraList unless it is already last. For
                    // example, with [a, b, c] and a raised, remove(0) leaves [b, c] and the add at
                    // index 2 gives [b, c, a].
                    int indexOf = activity.extraList.indexOf(stickerTextView);
                    if (indexOf != activity.extraList.size() - 1) {
                        // move this sticker to the end of the list
                        StickerTextView removed = (StickerTextView) activity.extraList.remove(indexOf);
                        activity.extraList.add(activity.extraList.size(), removed);
                    }
                }

                public void onClick(MotionEvent motionEvent) {
                    // A tap hands this sticker to textDialog for editing and then shows the
                    // dialog.
                    activity.textDialog.setUpdateText(stickerTextView);
                    activity.textDialog.show();
                }

                // Runs when the user selects this sticker. It takes edit state away from any image
                // sticker and from the previous text sticker, then makes this sticker current with
                // its handles shown. It then repeats the toolbar reset of the add path without the
                // slide-in animation.
                public void onEdit(View.OnTouchListener onTouchListener) {
                    StickerView1 stickerView = activity.currentSticker;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }
                    // Hides the previous text sticker's handles first; if that is this same
                    // sticker, the next two steps show them again.
                    StickerView stickerView2 = ImageEdit2.currentTextSticker;
                    if (stickerView2 != null) {
                        stickerView2.setControlItemsHidden(true);
                    }
                    ImageEdit2.currentTextSticker = stickerTextView;
                    ImageEdit2.currentTextSticker.setControlItemsHidden(false);
                    activity.selectedEffectButton.setBackgroundColor(0);
                    activity.bgLayout.setVisibility(View.INVISIBLE);
                    activity.stickerGridLayout.setVisibility(View.INVISIBLE);
                    activity.bottomScroll.setVisibility(View.INVISIBLE);
                    ImageEdit2.textLabel1.setTextColor(Color.WHITE);
                    ImageEdit2.textLabel2.setTextColor(Color.WHITE);
                    ImageEdit2.textLabel3.setTextColor(Color.WHITE);
                    ImageEdit2.textLabel4.setTextColor(Color.WHITE);
                    ImageEdit2.textLabel5.setTextColor(Color.WHITE);
                    ImageEdit2.shadowButton.setBackgroundColor(0);
                    ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                    ImageEdit2.changeColorButton.setBackgroundColor(0);
                    ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
                    ImageEdit2.opacityButton.setBackgroundColor(0);
                    ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                    ImageEdit2.fontChangeButton.setBackgroundColor(0);
                    ImageEdit2.fontChangeButton.setColorFilter(0);
                    ImageEdit2.alignmentButton.setBackgroundColor(0);
                    ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    activity.effectButton.setBackgroundColor(0);
                    activity.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                    activity.stickerButton.setBackgroundColor(0);
                    activity.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
                    activity.backgroundButton.setBackgroundColor(0);
                    activity.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
                    ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#03A9F4"));
                    ImageEdit2.backgroundLabel.setTextColor(Color.WHITE);
                    ImageEdit2.effectLabel.setTextColor(Color.WHITE);
                    ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
                    ImageEdit2.textLabel.setTextColor(Color.parseColor("#03A9F4"));
                    ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
                    ImageEdit2.modifyTextLayout.setVisibility(View.VISIBLE);
                    ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
                    activity.shadowColorButton.setBackgroundColor(0);
                    activity.colorButton.setBackgroundColor(0);
                    activity.selectedEffectButton.setBackgroundColor(0);
                    // Only visibility is reset here; seek bar progress stays as it was, unlike the
                    // add path, which sets it to 0.
                    ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
                    ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
                    ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
                    ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
                    ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
                    ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
                    activity.AlignmentsSetOriginal();
                }
            });
            // Per Activity.runOnUiThread, the runnable runs at once when called on the UI thread,
            // as click handlers are, and is posted otherwise.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.imageLayout.addView(stickerTextView);
                    // Counts one more text sticker in the shared Booleanclass counter before the
                    // sticker is made the activity's current edit.
                    Booleanclass.textstickercount++;
                    activity.setCurrentEdit1(stickerTextView);
                }
            });
        }
    }
