/*
 * Compresses an indexed-colour pixel array into GIF image data using variable-width LZW. encode
 * writes the minimum code size byte, then runs pixels from nextPixel through a hashed string table
 * and hands each finished code to writeCode. writeCode packs codes least significant bit first
 * into sub-blocks of up to 254 bytes, each preceded by its length, and the output ends with a zero
 * byte. The code width, table, bit buffer and packet state are instance fields, and encode resets
 * all of them at its start.
 */
package com.dalladex.womenpolicephotosuit;

import java.io.IOException;
import java.io.OutputStream;

class LZWEncoder {
   private static final int EOF = -1;
   private int imgW;
   private int imgH;
   private byte[] pixAry;
   private int initCodeSize;
   private int remaining;
   private int curPixel;
   public final int[] hashTable = new int[5003];
   public final int[] codeTable = new int[5003];
   public int codeSize;
   public int maxCode;
   public int nextCode = 0;
   public boolean clearFlag = false;
   public int initBits;
   public int clearCode;
   public int eofCode;
   public int bitBuffer = 0;
   public int bitCount = 0;
   public final int[] bitMasks = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
   public int packetLength;
   public final byte[] packetBuffer = new byte[256];

   /**
    * Note the argument order: width, pixels, height. A code size below 2 is raised to 2. Pixels
    * are written as root codes, so every pixel value must be below 1 << initCodeSize.
    */
   public LZWEncoder(int width, byte[] pixels, int height, int initCodeSize) {
      this.imgW = width;
      this.imgH = height;
      this.pixAry = pixels;
      this.initCodeSize = Math.max(2, initCodeSize);
   }

   public final void encode(OutputStream os) throws IOException {
      os.write(this.initCodeSize);
      // pixAry must hold at least width * height bytes, because nextPixel reads that many.
      this.remaining = this.imgW * this.imgH;
      this.curPixel = 0;
      this.packetLength = 0;
      // For initCodeSize 8, codes start 9 bits wide with maxCode 511, clearCode 256, eofCode 257
      // and the first free code 258.
      int fcode = this.initCodeSize + 1;
      this.codeSize = fcode;
      this.initBits = fcode;
      this.clearFlag = false;
      this.maxCode = (1 << this.codeSize) - 1;
      this.clearCode = 1 << this.initCodeSize;
      this.eofCode = this.clearCode + 1;
      this.nextCode = this.clearCode + 2;
      int ent = this.nextPixel();
      int hSize = 5003;
      int shiftSize;
      // 5003 doubles four times before it reaches 65536, so shiftSize ends at 8 - 4 = 4. The index
      // c << 4 ^ ent then stays below 4096, which fits the 5003-slot table.
      for(shiftSize = 0; hSize < 65536; hSize *= 2) {
         ++shiftSize;
      }

      shiftSize = 8 - shiftSize;
      hSize = 5003;

      // -1 marks an empty slot. Real keys are never negative, so they cannot match it.
      for(int i = 0; i < hSize; ++i) {
         this.hashTable[i] = -1;
      }

      this.writeCode(os, this.clearCode);

      label67:
      while(true) {
         int c = this.nextPixel();
         if (c != -1) {
            // Prefix codes stay below 4096, so the pixel above bit 12 plus the prefix gives one
            // key for each (prefix, pixel) pair.
            fcode = (c << 12) + ent;
            int i = c << shiftSize ^ ent;
            int disp;
            if (this.hashTable[i] == fcode) {
               ent = this.codeTable[i];
            } else {
               if (this.hashTable[i] >= 0) {
                  // secondary hash probe
                  disp = hSize - i;
                  // From slot 0 a step of hSize would land on slot 0 again, so the probe steps by
                  // 1 instead.
                  if (i == 0) {
                     disp = 1;
                  }

                  do {
                     if ((i -= disp) < 0) {
                        i += hSize;
                     }

                     if (this.hashTable[i] == fcode) {
                        ent = this.codeTable[i];
                        continue label67;
                     }
                  } while(this.hashTable[i] >= 0);
               }

               // No entry exists for prefix plus pixel. The prefix code is emitted and a new
               // string starts at this pixel. The new pair takes the empty slot where the probe
               // stopped.
               this.writeCode(os, ent);
               ent = c;
               if (this.nextCode < 4096) {
                  this.codeTable[i] = this.nextCode++;
                  this.hashTable[i] = fcode;
               } else {
                  // All 4096 codes are in use. The table is emptied and a clear code is sent, and
                  // clearFlag makes writeCode return to the starting width after writing it.
                  for(disp = 0; disp < hSize; ++disp) {
                     this.hashTable[disp] = -1;
                  }

                  this.nextCode = this.clearCode + 2;
                  this.clearFlag = true;
                  this.writeCode(os, this.clearCode);
               }
            }
            continue;
         }

         // The input has ended. The pending string, the end code and a zero-length block
         // terminator close the data.
         this.writeCode(os, ent);
         this.writeCode(os, this.eofCode);
         os.write(0);
         return;
      }
   }

   public final void writeCode(OutputStream os, int code) throws IOException {
      // Keeps only the bitCount pending bits before the new code is ORed in above them.
      this.bitBuffer &= this.bitMasks[this.bitCount];
      if (this.bitCount > 0) {
         this.bitBuffer |= code << this.bitCount;
      } else {
         this.bitBuffer = code;
      }

      // Example with 9-bit codes and an empty buffer: bitCount reaches 9, one byte goes out, and
      // one bit stays for the next code.
      for(this.bitCount += this.codeSize; this.bitCount >= 8; this.bitBuffer >>= 8) {
         this.packetBuffer[this.packetLength] = (byte)(this.bitBuffer & 255);
         ++this.packetLength;
         if (this.packetLength >= 254 && this.packetLength > 0) {
            os.write(this.packetLength);
            os.write(this.packetBuffer, 0, this.packetLength);
            this.packetLength = 0;
         }

         this.bitCount -= 8;
      }

      if (this.nextCode > this.maxCode || this.clearFlag) {
         if (this.clearFlag) {
            // The clear code has already been written at the old width. Only after that does the
            // width fall back to initBits.
            this.codeSize = this.initBits;
            this.maxCode = (1 << this.codeSize) - 1;
            this.clearFlag = false;
         } else {
            ++this.codeSize;
            // At 12 bits, maxCode becomes 4096. nextCode never goes above that, so the width stops
            // growing at 12.
            this.maxCode = this.codeSize == 12 ? 4096 : (1 << this.codeSize) - 1;
         }
      }

      // Pads the last partial byte and flushes the unfinished sub-block, so no code bits are lost.
      if (code == this.eofCode) {
         while(this.bitCount > 0) {
            this.packetBuffer[this.packetLength] = (byte)(this.bitBuffer & 255);
            ++this.packetLength;
            if (this.packetLength >= 254 && this.packetLength > 0) {
               os.write(this.packetLength);
               os.write(this.packetBuffer, 0, this.packetLength);
               this.packetLength = 0;
            }

            this.bitBuffer >>= 8;
            this.bitCount -= 8;
         }

         if (this.packetLength > 0) {
            os.write(this.packetLength);
            os.write(this.packetBuffer, 0, this.packetLength);
            this.packetLength = 0;
         }
      }

   }

   /**
    * Returns each pixel as an unsigned value from 0 to 255. After width * height pixels it returns
    * -1 to signal the end.
    */
   private int nextPixel() {
      if (this.remaining == 0) {
         return -1;
      } else {
         --this.remaining;
         byte pix = this.pixAry[this.curPixel++];
         return pix & 255;
      }
   }
}
