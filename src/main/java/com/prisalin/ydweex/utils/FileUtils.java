/*
 * Static file helpers that read an asset as text, read a file into bytes, decode images from a
 * path with quality or size reduction, encode a bitmap as PNG bytes and make sure a directory
 * exists. Decoding goes through BitmapFactoryInstrumentation. Caught I/O errors are printed and
 * turned into null or partial results instead of being thrown.
 */
package com.prisalin.ydweex.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static String getAssetsFile(String fileName,  Context mContext) {
        // A null or empty name returns null; a read failure instead returns whatever text was read
        // before it, possibly an empty string.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder returnString = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = mContext.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line = "";
            // readLine drops line breaks, so lines are joined with nothing between them: an asset
            // holding "a", a newline, then "b" yields "ab".
            while ((line = bf.readLine()) != null) {
                returnString.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnString.toString();
    }


    /**
     * 将指定路径文件读入byte数组
     *
     * @param path file path
     * @return file byte array
     */
    public static byte[] readFileBytes(final String path) {
        final File file = new File(path);
        // A missing file returns null, as does a read error caught below; an existing empty file
        // returns an empty array.
        if (!file.exists()) {
            return null;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        byte[] tmp = new byte[1024];
        int len;
        try {
            inputStream = new FileInputStream(file);
            //创建缓冲区
            outputStream = new ByteArrayOutputStream(1024);
            while ((len = inputStream.read(tmp)) != -1) {
                //读入数据写入缓冲区
                outputStream.write(tmp, 0, len);
            }
            //从缓冲区转为数组并返回
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactoryInstrumentation.decodeFile(path.toString());
    }


    /**
     * 质量压缩(该方法并未改变bitmap占内存的大小)
     */
    public static Bitmap qualityCompress(String path) {
        Bitmap bitmap = getBitmap(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding as JPEG at quality 50 and decoding again loses detail but keeps the same pixel
        // dimensions.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return BitmapFactoryInstrumentation.decodeByteArray(baos.toByteArray(), 0, baos.size());
    }

    /**
     * 尺寸压缩(等比例压缩)
     */
    public static Bitmap sizeCompress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels; the flag is
        // then cleared so the second decode builds the bitmap with the chosen sample size.
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // 计算缩放比
        int sampleSize = caculateSampleSize(options, 720, 720);
        options.inSampleSize = sampleSize;
        return BitmapFactoryInstrumentation.decodeFile(path, options);
    }

    /**
     * Doubles sampleSize until half the original size, divided by it, fits the target. Example:
     * 3000x2000 against 720 gives halves of 1500 and 1000; at 1, 1500 exceeds 720; at 2, 750 still
     * does; at 4, 375 and 500 fit, so 4 is returned and the image decodes at about 750x500. Images
     * already within 720x720 keep 1.
     */
    private static int caculateSampleSize(BitmapFactory.Options options, int newWidth, int newHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        if (width > newWidth || height > newHeight) {
            int widthRadius = width / 2;
            int heightRadius = height / 2;
            while (widthRadius / sampleSize > newWidth || heightRadius / sampleSize > newHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * bitmap转为byte数组
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static String getPath(String path) {
        File file = new File(path);
        // An existing path is returned even if it is a regular file and not a directory; null
        // means mkdirs failed.
        boolean isExist = file.exists();
        if (isExist) {
            return path;
        } else {
            boolean isSuccess = file.mkdirs();
            if (isSuccess) {
                return path;
            }
        }
        return null;
    }
}
