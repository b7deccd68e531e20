package ch.tkl.rw.asset;

import ch.tkl.rw.types.HcImageFormat;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Decode DDS texture data (uncompressed or DXT compressed) into RGBA images.
 */
public class ReadDds {
    private int width;
    private int height;
    private int mipMapCount = 0;
    private int fourCC;

    /**
     * Read a DDS file.
     * @param ddsData the binary terrain texture data
     * @param width the expected width of the texture
     * @param height the expected height of the texture
     * @param format the texture's Format: COLA8888 is read uncompressed, COMPRESSED as DXT1,
     *        COMPRESSED_EXPL_ALPHA as DXT3, COMPRESSED_INTERP_ALPHA as DXT5; any other decodes nothing
     * @return the decoded image
     */
    public BufferedImage read(byte[] ddsData, int width, int height, HcImageFormat format) {
        // Reading starts at the first byte of ddsData. Data shorter than the given size makes
        // ByteBuffer throw BufferUnderflowException.
        this.width = width;
        this.height = height;
        mipMapCount = 0;
        switch(format) {
        case HC_IMAGE_FORMAT_COLA8888: fourCC = 0; break;
        case HC_IMAGE_FORMAT_COMPRESSED: fourCC = 0x31545844; break;
        case HC_IMAGE_FORMAT_COMPRESSED_EXPL_ALPHA: fourCC = 0x33545844; break;
        case HC_IMAGE_FORMAT_COMPRESSED_INTERP_ALPHA: fourCC = 0x35545844; break;
        default: fourCC = -1;
        }
        ByteBuffer buffer = ByteBuffer.wrap(ddsData);
        // Multi-byte fields are little-endian.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        /*
         * This method currently reads only the base image.
         */
        int ww = width;
        int hh = height;
        // One pass: only the base level is decoded, and mipMapCount ends at 1.
        for(int i=0; i<1; i++) {
            readImage(buffer, bufferedImage, ww, hh);
            // Next level size halves and never drops below 1, e.g. 4x2 becomes 2x1, then 1x1.
            ww = Math.max(1, ww>>1);
            hh = Math.max(1, hh>>1);
            mipMapCount++;
        }
        
        return bufferedImage;
    }

    /**
     * Read an individual image.
     * @param buffer the data buffer holding the image data
     * @param bufferedImage the output image
     * @param ww the width of the image
     * @param hh the height of the image
     */
    private void readImage(ByteBuffer buffer, BufferedImage bufferedImage, int ww, int hh) {
        // The constants are the DDS FourCC codes read as little-endian ints. Any other value
        // decodes nothing and leaves the image fully transparent.
        switch(fourCC) {
        /*
         * uncompressed 32-bit ARGB
         */
        case 0 :
            readImageUncompressed(buffer, bufferedImage, ww, hh);
            break;
        /*
         * DXT1
         */
        case 0x31545844:
            readImageDxt1(buffer, bufferedImage, ww, hh);
            break;
        /*
         * DXT2 and DXT3 (explicit 4-bit alpha)
         */
        case 0x32545844:
        case 0x33545844:
            readImageDxt2(buffer, bufferedImage, ww, hh);
            break;
        /*
         * DXT4 and DXT5 (interpolated alpha)
         */
        case 0x34545844:
        case 0x35545844:
            readImageDxt4(buffer, bufferedImage, ww, hh);
            break;
        }
    }

    /**
     * Read a DXT image which includes full interpolated alpha.
     * @param buffer the input buffer with the image data
     * @param bufferedImage the output image
     * @param ww the width
     * @param hh the height
     */
    private void readImageDxt4(ByteBuffer buffer, BufferedImage bufferedImage, int ww, int hh) {
        Block aBlock = new Block();
        // Each 4x4 block takes 16 bytes: 8 of alpha, then 8 of color, in that order.
        for(int h=0; h<hh; h+=4) {
            for(int w=0; w<ww; w+=4) {
                aBlock.readAlphaInterpolated(buffer);
                aBlock.decodeColor(buffer, false);
                
                // Sizes that are not a multiple of 4 still consume whole blocks, but only texels
                // inside the image are written.
                int mW = Math.min(w+4, ww);
                int mH = Math.min(h+4, hh);
                for(int ii=w; ii<mW; ii++) {
                    for(int jj=h; jj<mH; jj++) {
                        bufferedImage.setRGB(ii, jj, aBlock.getColor(ii, jj));
                    }
                }
            }
        }
    }

    /**
     * Read a DXT image which makes use of a 4-bit alpha channel.
     * @param buffer the input buffer with the image data
     * @param bufferedImage the output image
     * @param ww the width
     * @param hh the height
     */
    private void readImageDxt2(ByteBuffer buffer, BufferedImage bufferedImage, int ww, int hh) {
        // Each 4x4 block takes 16 bytes: 4 shorts of 4-bit alpha, then 8 bytes of color.
        Block aBlock = new Block();
        for(int h=0; h<hh; h+=4) {
            for(int w=0; w<ww; w+=4) {
                aBlock.readAlphaDirect(buffer);
                aBlock.decodeColor(buffer, false);

                int mW = Math.min(w+4, ww);
                int mH = Math.min(h+4, hh);
                for(int ii=w; ii<mW; ii++) {
                    for(int jj=h; jj<mH; jj++) {
                        bufferedImage.setRGB(ii, jj, aBlock.getColor(ii, jj));
                    }
                }
            }
        }
    }

    /**
     * Read a DXT1 image.
     * @param buffer the input buffer with the image data
     * @param bufferedImage the output image
     * @param ww the width
     * @param hh the height
     */
    private void readImageDxt1(ByteBuffer buffer, BufferedImage bufferedImage, int ww, int hh) {
        // Each 4x4 block takes 8 bytes; a 256x256 image needs 64*64*8 = 32768 bytes.
        Block aBlock = new Block();
        for(int h=0; h<hh; h+=4) {
            for(int w=0; w<ww; w+=4) {
                // All 16 texels must be reset each block, because decodeColor ORs into them.
                aBlock.initAlpha();
                aBlock.decodeColor(buffer, true);

                int mW = Math.min(w+4, ww);
                int mH = Math.min(h+4, hh);
                for(int ii=w; ii<mW; ii++) {
                    for(int jj=h; jj<mH; jj++) {
                        bufferedImage.setRGB(ii, jj, aBlock.getColor(ii, jj));
                    }
                }
            }
        }
    }

    /**
     * Helper class to keep track of color and alpha of a block
     */
    private static class Block {
        /**
         * Maps a 4-bit alpha n to n*0x11 in the top byte, e.g. 0xA gives 0xAA000000.
         */
        private static int[] transparencies = new int[]{
            0x00000000,
            0x11000000,
            0x22000000,
            0x33000000,
            0x44000000,
            0x55000000,
            0x66000000,
            0x77000000,
            0x88000000,
            0x99000000,
            0xAA000000,
            0xBB000000,
            0xCC000000,
            0xDD000000,
            0xEE000000,
            0xFF000000,
        };
        /**
         * Texels are stored row by row: index = column + 4*row.
         */
        private int[] texels = new int[16];
        private int[] colors = new int[4];
        private int[] alphas = new int[8];
        
        /**
         * Initialize the texels with an opaque value.
         */
        void initAlpha() {
            Arrays.fill(texels, 0xFF000000);
        }
        
        /**
         * Read the alpha texels directly from the input buffer.
         * @param buffer
         */
        public void readAlphaDirect(ByteBuffer buffer) {
            // Each short holds one row of four texels, low nibble first.
            int alpha0 = 0xffff & buffer.getShort();
            int alpha1 = 0xffff & buffer.getShort();
            int alpha2 = 0xffff & buffer.getShort();
            int alpha3 = 0xffff & buffer.getShort();
            
            for(int i=0; i<4; i++) {
                texels[i] = transparencies[alpha0 & 0xF]; 
                texels[i+4] = transparencies[alpha1 & 0xF]; 
                texels[i+8] = transparencies[alpha2 & 0xF]; 
                texels[i+12] = transparencies[alpha3 & 0xF];
                alpha0 >>= 4;
                alpha1 >>= 4;
                alpha2 >>= 4;
                alpha3 >>= 4;
            }
        }
        
        /**
         * Read the alpha texels with interpolation.
         * @param buffer
         */
        public void readAlphaInterpolated(ByteBuffer buffer) {
            // Byte 0 is alpha0, byte 1 is alpha1, and the remaining 48 bits hold sixteen 3-bit
            // indices, first texel in the lowest bits.
            long v = buffer.getLong();
            int alpha0 = (int) (v&0xff);
            v>>>=8;
            int alpha1 = (int) (v&0xff);
            v>>>=8;
            
            alphas[0] = decodeAlpha(alpha0);
            alphas[1] = decodeAlpha(alpha1);
            // With alpha0 > alpha1 there are six blends; for 255 and 0, alphas[2] = (6*255+3)/7 =
            // 219.
            if(alpha0 > alpha1) {
                alphas[2] = decodeAlpha(alpha0, alpha0, alpha0, alpha0, alpha0, alpha0, alpha1);
                alphas[3] = decodeAlpha(alpha0, alpha0, alpha0, alpha0, alpha0, alpha1, alpha1);
                alphas[4] = decodeAlpha(alpha0, alpha0, alpha0, alpha0, alpha1, alpha1, alpha1);
                alphas[5] = decodeAlpha(alpha0, alpha0, alpha0, alpha1, alpha1, alpha1, alpha1);
                alphas[6] = decodeAlpha(alpha0, alpha0, alpha1, alpha1, alpha1, alpha1, alpha1);
                alphas[7] = decodeAlpha(alpha0, alpha1, alpha1, alpha1, alpha1, alpha1, alpha1);
            } else {
                alphas[2] = decodeAlpha(alpha0, alpha0, alpha0, alpha0, alpha1);
                alphas[3] = decodeAlpha(alpha0, alpha0, alpha0, alpha1, alpha1);
                alphas[4] = decodeAlpha(alpha0, alpha0, alpha1, alpha1, alpha1);
                alphas[5] = decodeAlpha(alpha0, alpha1, alpha1, alpha1, alpha1);
                // In the other mode, index 6 is fully transparent and index 7 is fully opaque.
                alphas[6] = 0x00000000;
                alphas[7] = 0xff000000;
            }
            
            // After the two unsigned shifts the upper 16 bits are zero, so the signed shift here
            // brings in no sign bits.
            for(int i=0; i<16; i++) {
                texels[i] = alphas[(int) (v&0x7)];
                v>>=3;
            }
        }

        void decodeColor(ByteBuffer buffer, boolean isDxt1) {
            int color0 = 0xffff & buffer.getShort();
            int color1 = 0xffff & buffer.getShort();
            colors[0] = decodeColor(color0);
            colors[1] = decodeColor(color1);
            // DXT1 three-color mode: index 2 is the plain average. Index 3 contributes no RGB bits
            // and keeps the alpha from initAlpha.
            if(color0 <= color1 && isDxt1) {
                colors[2] = decodeColor(color0, color1);
                colors[3] = 0;
            } else {
                // Blends at 2/3 and 1/3 between the endpoints, rounded by decodeColor.
                colors[2] = decodeColor(color0, color0, color1);
                colors[3] = decodeColor(color0, color1, color1);
            }
            
            // Each short covers two rows, 2 bits per texel, lowest bits first.
            int selector0 = 0xffff & buffer.getShort();
            int selector1 = 0xffff & buffer.getShort();
            for(int i=0; i<8; i++) {
                // The alpha step must already have written the top byte; only the low 24 bits are
                // ORed in here.
                texels[i] |= colors[selector0 & 0x3];
                texels[i+8] |= colors[selector1 & 0x3];
                selector0 >>= 2;
                selector1 >>= 2;
            }
        }
        
        /**
         * Get the color of an individual texel.
         * @param col the column, must be in [0,3]
         * @param row the row, must be in [0,3]
         * @return the color
         */
        public int getColor(int col, int row) {
            // Callers pass image coordinates; the mask maps them into the block because blocks
            // start at multiples of 4.
            return texels[(col&3)+(row&3)*4];
        }

        /**
         * Decode the color of a texel.
         * @param values the input colors, one to three values which are averaged
         * @return the RGB color
         */
        private int decodeColor(int... values) {
            int r = 0;
            int g = 0;
            int b = 0;
            
            for(int value : values) {
                // Expands RGB565 to 8 bits per channel without filling the low bits: 0xFFFF gives
                // r 0xF8, g 0xFC, b 0xF8.
                r += (value & 0xF800) >> 8;
                g += (value & 0x07E0) >> 3;
                b += (value & 0x001F) << 3;
            }
            
            if(values.length > 1) {
                // Two values are averaged with truncation; three are rounded, e.g. (2*a+b+1)/3.
                int offset = (values.length == 2) ? 0 : 1;
                r = (r + offset) / values.length;
                g = (g + offset) / values.length;
                b = (b + offset) / values.length;
            }
            
            return (r << 16) + (g << 8) + b;
        }

        /**
         * Decode the alpha of a texel.
         * @param values the input alpha values which are averaged
         * @return the alpha shifted into the top byte
         */
        private int decodeAlpha(int... values) {
            int result = 0;
            
            for(int value : values) {
                result += value;
            }
            
            if(values.length > 1) {
                // Rounds the average: (sum+2)/5 or (sum+3)/7.
                int offset = (values.length == 5) ? 2 : 3;
                result = (result + offset) / values.length;
            }
            
            // For 255 this gives 0xFF000000, a negative int, which setRGB reads as opaque alpha.
            return (result << 24);
        }
        
    }
    
    /**
     * Read an uncompressed texture with 32-bit ARGB texels.
     * @param buffer the input buffer with the image data
     * @param bufferedImage the output image
     * @param ww the width
     * @param hh the height
     */
    private void readImageUncompressed(ByteBuffer buffer, BufferedImage bufferedImage, int ww, int hh) {
        for(int y=0; y<hh; y++) {
            for(int x=0; x<ww; x++) {
                // Little-endian bytes B, G, R, A become the 0xAARRGGBB int that TYPE_INT_ARGB
                // expects.
                bufferedImage.setRGB(x, y, buffer.getInt());
            }
        }
    }

    /**
     * Get the width of the decoded image.
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Get the height of the decoded image.
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Get the number of mip maps.
     * @return the number of mip maps
     */
    public int getMipMapCount() {
        return mipMapCount;
        
    }

}
