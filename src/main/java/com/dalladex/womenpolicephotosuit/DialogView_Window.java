package com.dalladex.womenpolicephotosuit;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * The text dialog of the editor: edits the text of the sticker it is given, or, when it is given
 * none, puts a new text sticker on the picture (through the editor kept in
 * MyApplicationClass.img_effect) with the typed text.
 */
public class DialogView_Window extends Dialog {

    private final EditText textInput;
    private StickerTextView updateText;

    public DialogView_Window(ImageEdit2 activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog);
        textInput = findViewById(R.id.setText_inStickerView);
        findViewById(R.id.textEdit_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sticker given, the first confirm adds one. Later confirms then edit that
                // same sticker.
                if (updateText == null) {
                    new AddTextClickListener(MyApplicationClass.img_effect).onClick(v);
                    // Takes whichever sticker ImageEdit2.currentTextSticker holds after the add.
                    updateText = ImageEdit2.currentTextSticker;
                }
                updateText.setText(textInput.getText().toString());
                dismiss();
            }
        });
        findViewById(R.id.cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The sticker whose text the dialog edits; null makes the dialog add a new one.
     */
    public void setUpdateText(StickerTextView stickerTextView) {
        updateText = stickerTextView;
        // Null clears both the target sticker and the input field.
        textInput.setText(stickerTextView == null ? "" : stickerTextView.getText());
    }
}
