// Stand-in for GalleryPick (com.yancy.gallerypick.config, not served by any registry). Picking from
// the device's gallery or camera is a device action; here open() hands back, on the main thread,
// the image files named by the string resource stand_in_gallery_images (comma-separated paths,
// relative ones from the working directory; a missing file is first made as a small grey PNG).
// The paths already chosen (GalleryConfig.Builder.pathList) stay first; the whole choice is cut to
// the config's maximum. The callback hears onStart, onSuccess(paths), onFinish; with no images
// named, onCancel and onFinish; when a file can't be made, onError and onFinish.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class GalleryPick {

    private static final String SETTING = "stand_in_gallery_images";
    private static GalleryPick instance;

    private GalleryConfig config;

    private GalleryPick() {
    }

    public static synchronized GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        this.config = config;
        return this;
    }

    public void open(final Activity activity) {
        final GalleryConfig current = config;
        final IHandlerCallBack callBack = current.getIHandlerCallBack();
        callBack.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String> chosen = new ArrayList<>(current.getPathList());
                List<String> named;
                try {
                    named = standInImages(activity);
                } catch (IOException e) {
                    callBack.onError();
                    callBack.onFinish();
                    return;
                }
                if (named.isEmpty()) {
                    callBack.onCancel();
                    callBack.onFinish();
                    return;
                }
                for (String path : named) {
                    if (!chosen.contains(path)) {
                        chosen.add(path);
                    }
                }
                while (chosen.size() > current.getMaxSize()) {
                    chosen.remove(chosen.size() - 1);
                }
                callBack.onSuccess(chosen);
                callBack.onFinish();
            }
        });
    }

    /** The files the setting names, as absolute paths, each made first if missing. */
    private static List<String> standInImages(Activity activity) throws IOException {
        List<String> paths = new ArrayList<>();
        int id = activity.getResources().getIdentifier(SETTING, "string", activity.getPackageName());
        for (String part : activity.getString(id).split(",")) {
            String name = part.trim();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            File file = new File(name).getAbsoluteFile();
            if (!file.isFile()) {
                writeGreyPng(file);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Writes a 16 x 16 grey PNG. */
    private static void writeGreyPng(File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // no filter
            for (int x = 0; x < size * 3; x++) {
                raw.write(0xC0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.writeByte(8); // bit depth
        h.writeByte(2); // colour type: RGB
        h.writeByte(0);
        h.writeByte(0);
        h.writeByte(0);

        OutputStream out = new FileOutputStream(file);
        try {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } finally {
            out.close();
        }
    }

    private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
        d.flush();
    }
}
