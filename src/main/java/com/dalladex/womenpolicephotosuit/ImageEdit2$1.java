package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

    /**
     * Listener handed to the ads SDK initialization; the completion callback ignores the status,
     * so nothing waits on its result.
     */
    class ImageEdit2$1 implements OnInitializationCompleteListener {
        public ImageEdit2$1() {
        }

        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }
