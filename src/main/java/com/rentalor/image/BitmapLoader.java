/*
 * Turns an image reference into a Bitmap or a local file copy. Public overloads take a File,
 * String or Uri, turn it into a Uri and pass it to one of two decoders. decodeBitmapCommon buffers
 * the whole stream and decodes it once. decodeBitmap decodes the bounds first, then reopens the
 * source to decode a smaller copy. Every source is opened through openInputStream, which picks a
 * reader by URI scheme. Failures are logged and give null or false, and saveAsImageFile also
 * reports them to the one static errorListener.
 */
package com.rentalor.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.rentalor.widget.asyncimage.AsyncImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoader {

	/**
	 * Picks BitmapFactory's inSampleSize from bounds already decoded into options, where -1 means
	 * no limit. The sampled loaders pass reqWidth -1 and reqHeight as a pixel budget, so
	 * widthSample is 128 and the result is ceil(sqrt(w*h/budget)). For example, a 4000x3000 image
	 * with a budget of 750000 gives ceil(sqrt(16)) = 4, which decodes about 1000x750. With only
	 * reqWidth set, the smaller of floor(w/reqWidth) and floor(h/reqWidth) is used when it is at
	 * least 1. With both -1 the answer is 1.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final double width = options.outWidth;
		final double height = options.outHeight;

		int heightSample = reqHeight == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / reqHeight));
		int widthSample = reqWidth == -1 ? 128 : (int) Math.min(Math.floor(width / reqWidth), Math.floor(height / reqWidth));
		int highScale = heightSample;

		if (widthSample >= heightSample) {
			if (reqHeight == -1 && reqWidth == -1) {
				highScale = 1;
			} else if (reqWidth != -1) {
				highScale = widthSample;
			}
		}
		return highScale;
	}

    /**
     * Full-size decode at RGB_565 with dithering left on; a null uri yields null through
     * openInputStream.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        return decodeBitmapCommon(context, uri, false);
    }

    /**
     * reqSize is a target pixel count, not an edge length; see calculateInSampleSize.
     */
    public static Bitmap loadBitmapSampled(Context context, Uri uri, int reqSize) {
        return decodeBitmap(context, uri, reqSize, false);
    }

    private static Bitmap decodeBitmap(Context context, Uri uri, int reqSize, boolean forceNoDither) {
        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            stream = openInputStream(context, uri);
            if ( stream ==null) { // abiliyt to handle null too.
                return bitmap;
            }
            final BitmapFactory.Options options = optionsFor(forceNoDither);
            // The bounds pass fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);

            // The bounds pass used up the stream, so it is closed and the source opened again; for
            // http(s) this is a second request.
            StreamUtil.closeQuietly(stream);

            options.inSampleSize = calculateInSampleSize(options, -1, reqSize);
            options.inJustDecodeBounds = false;
            stream = openInputStream(context, uri);
            bitmap = BitmapFactory.decodeStream(stream, null, options);

        } catch (OutOfMemoryError ex) {
            // Running out of memory is caught and logged and a collection requested, and null goes
            // back to the caller instead of the error.
            LogUtil.e("ImageUtil", "OutOfMemoryError uri = " + uri.toString());
            System.gc();
        } catch (Exception ex) {
            LogUtil.e("ImageUtil", "ex = " + ex.toString() + ", uri = " + uri.toString());
        } finally {
            // Closes the second stream, or the already closed first one if reopening threw.
            StreamUtil.closeQuietly(stream);
        }
        return bitmap;
    }

	private static Bitmap decodeBitmapCommon(Context context, Uri uri, boolean forceNoDither) {
		
		Bitmap bitmap = null;
		InputStream stream = null;
		try {
			stream = openInputStream(context, uri);
			if ( stream ==null) { // abiliyt to handle null too.
				return bitmap;
			}

			int size;

			// read the stream into a byte array
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The source is read fully in 1 KB chunks so it is opened only once; the encoded bytes
			// stay in memory beside the decoded full-resolution bitmap.
			byte[] buffer = new byte[1024];
			while( (size = stream.read(buffer)) != -1) {
				bos.write(buffer, 0, size);
			}

			// decode the byte array to bitmap
			byte[] bitmapBytes = bos.toByteArray();
			bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, optionsFor(forceNoDither));
		
		} catch ( OutOfMemoryError ex ) {
			LogUtil.e("ImageUtil", " loadBitmapCommon OutOfMemoryError uri = " + uri.toString());
			System.gc();
		} catch ( Exception ex ) {
			LogUtil.e("ImageUtil", " loadBitmapCommon ex=" + ex.toString() + ", uri = " + uri.toString());
		} finally {
			StreamUtil.closeQuietly(stream);
		}
		
		return bitmap;
	}

    public static Bitmap loadBitmap(Context context, File file) {
        // The absolute path has no scheme, so openInputStream reads it as a local file.
        return file == null ? null : loadBitmap(context, file.getAbsolutePath());
    }

    public static Bitmap loadBitmapSampled(Context context, File file, int reqSize) {
        return file == null ? null : loadBitmapSampled(context, file.getAbsolutePath(), reqSize);
    }

	public static Bitmap loadBitmap(Context context, String uri) {
		return TextUtils.isEmpty(uri) ? null : loadBitmap(context, Uri.parse(uri));
	}

    public static Bitmap loadBitmapSampled(Context context, String uri, int reqSize) {
        return TextUtils.isEmpty(uri) ? null : loadBitmapSampled(context, Uri.parse(uri), reqSize);
    }
	
	public static BitmapFactory.Options defaultOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the pixel size independent of screen density; RGB_565 stores 2
        // bytes per pixel instead of 4.
        options.inScaled = false;
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return options;
	}

    public static BitmapFactory.Options optionsFor(boolean forceNoDither) {
        // true selects the non-dithered options used by the loadBitmapCommon methods.
        return forceNoDither ? defaultOptionsNoDither() : defaultOptions();
    }
	
	/**
	 * Status is checked after the body stream is taken, so a non-200 response closes that stream
	 * and the connection before it throws ServerException.
	 */
	private static InputStream openRemoteInputStream(Uri uri) throws ServerException, IOException {
        System.out.println("***********xx***openRemoteInputStream*********** uri = " + uri);
		InputStream stream = null;
		
		URL url = new URL(uri.toString());
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();   
		// Connecting and reading each give up after 30 seconds, which surfaces as an IOException.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(30000);
		
		stream = connection.getInputStream();
		// The length is -1 when the server sends none; the LengthInputStream carries it to
		// saveAsImageFile for progress and the final size check.
		int length = connection.getContentLength();
		
		int responseCode = connection.getResponseCode();
		if (responseCode != HttpURLConnection.HTTP_OK) {
			StreamUtil.closeQuietly(stream);
			connection.disconnect();
		}
		// Any status other than 200 ends in a ServerException carrying the code as text; for
		// example, 503 gives code "503".
		switch (responseCode) {
		case HttpURLConnection.HTTP_OK:
			return new LengthInputStream(stream, length);
		case HttpURLConnection.HTTP_NOT_FOUND:
			throw new ServerException("serv error 404", "404");
			
		case HttpURLConnection.HTTP_INTERNAL_ERROR:
			throw new ServerException("serv is down. Try again later.",
					"500");
		case HttpURLConnection.HTTP_BAD_REQUEST:
			throw new ServerException("serv error 400", "400");
		case HttpURLConnection.HTTP_UNAUTHORIZED:
			throw new ServerException("serv error 401", "401");
		default:
			throw new ServerException("Error connecting to serv: "
					+ responseCode + ". Try again later.", Integer
					.toString(responseCode));
		}
	}
	
	/**
	 * Shared by all callers: the last listener set wins, and null turns notification off.
	 */
	private static ErrorListener errorListener;

    public static void setErrorListener(ErrorListener listener) {
		errorListener = listener;
	}

    private static void notifyError(String url, Exception e) {
		if (errorListener != null) {
			errorListener.onError(url, e);
		}
	}
	
	/**
	 * Copies the source into toPath, overwriting it. Returns true only when the stream was read to
	 * its end and, for http(s) sources with a known length, the file size matches.
	 */
	public static boolean saveAsImageFile(Context context, String pathOrUrl, File toPath,
			ProgressListener listener) {
		
		boolean complete = false;
		
		double availableBytes = 0f;
		
		InputStream stream = null;
		FileOutputStream outputStream = null;
		if ( TextUtils.isEmpty(pathOrUrl) || toPath == null ) {
			return complete;
		}
		try {
			stream = openInputStream(context, Uri.parse(pathOrUrl));
			if ( stream == null ) {
				return complete;
			}
			// For non-remote streams the total is available()'s estimate of the bytes readable
			// without blocking, which can differ from the real size.
			if ( stream instanceof LengthInputStream) {
				availableBytes = ((LengthInputStream) stream).getLength();
			} else { // unkown length
				availableBytes = stream.available();
			}
			
			outputStream = new FileOutputStream(toPath);
			
			byte[] buffer = new byte[1024];
			int size = 0;
			int totalBytesRead = 0;
			int percent = 0;
			int lastPercent = 0;
			
			if ( listener != null ) {
				listener.onProgress(percent);
			}
			
			while( (size = stream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, size);
				totalBytesRead += size;
				// Percent uses double division; a total of 2048 read of 4096 gives 50. With no
				// known size it stays 0.
				percent = availableBytes > 0 ? (int) ( ( totalBytesRead / availableBytes ) * 100 ) : 0;
				// The listener is called only when the whole-number percent changes, so there is
				// about one call per percent at most.
				if ( listener != null && lastPercent != percent ) {
					listener.onProgress(percent);
					lastPercent = percent;
				}
			}
			
			complete = true;
			
		} catch ( MalformedURLException ex ) {
			LogUtil.e("ImageUtil", "saveAsImageFile, ex = " + ex.toString());
			notifyError(pathOrUrl, ex);
		} catch ( IOException ex ) {
			LogUtil.e("ImageUtil", "saveAsImageFile, ex = " + ex.toString());
			notifyError(pathOrUrl, ex);
		} catch ( ServerException ex ) {
			LogUtil.e("ImageUtil", "saveAsImageFile, ex = " + ex.toString());
			notifyError(pathOrUrl, ex);
		} catch ( Exception ex ) {
			LogUtil.e("ImageUtil", "saveAsImageFile, ex = " + ex.toString());
			notifyError(pathOrUrl, ex);
		} finally {
			StreamUtil.closeQuietly(stream);
			StreamUtil.closeQuietly(outputStream);
			// Returning from finally overrides the earlier result. Only a length the server gave is
			// checked; -1 or available()'s estimate says nothing of the true size.
			if ( stream instanceof LengthInputStream && availableBytes >= 0 && toPath.length() != availableBytes ) {
				return false;
			}
		}
		return complete;
	}
	
	public static boolean ensureDirectory(File dir) {
		boolean result = true;
        // Gives false whenever external storage is not mounted, even if dir exists. Otherwise it
        // gives true for an existing path, or the result of mkdirs, which also creates missing
        // parents.
        if ( !StorageHelper.isExternalStorageMounted() ) {
            return false;
        }
		if ( dir.exists() ) {
			result = true;
		} else {
			// only create it if it's not already there
			result = dir.mkdirs();
		}
		return result;
	}

    public static boolean isRemoteUrl(String uri) {
        // The "http" prefix already matches "https"; only the prefix is tested, not a parsed
        // scheme.
        return TextUtils.isEmpty(uri) ? false : (uri.startsWith("http") || uri.startsWith("https"));
    }

    public static Bitmap loadBitmapCommon(Context context, Uri uri) {
        // The Common variants decode with defaultOptionsNoDither and keep the default pixel
        // config.
        return uri == null ? null : decodeBitmapCommon(context, uri, true);
    }

    public static Bitmap loadBitmapCommonSampled(Context context, Uri uri, int reqSize) {
        return decodeBitmap(context, uri, reqSize, true);
    }

    public static Bitmap loadBitmapCommon(Context context, String uri) {
        return TextUtils.isEmpty(uri) ? null : loadBitmapCommon(context, Uri.parse(uri));
    }

    public static Bitmap loadBitmapCommonSampled(Context context, String uri, int reqSize) {
        return TextUtils.isEmpty(uri) ? null : loadBitmapCommonSampled(context, Uri.parse(uri), reqSize);
    }

    public static BitmapFactory.Options defaultOptionsNoDither() {
        // inPreferredConfig is left at its default, ARGB_8888, and dithering is turned off.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inDither = false;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return options;

    }

    /**
     * Marks strings for loadVideoThumbnail, whose URI host holds the video id.
     */
    public static boolean isThumbnailPath(String data) {
        return TextUtils.isEmpty(data) ? false : data.startsWith("thumbnails");
    }

    public static Bitmap loadVideoThumbnail(Context context, String thumbFilePath, int kind) {
        Bitmap bitmap = null;
        if ( !TextUtils.isEmpty(thumbFilePath) ) {
            try {
                Uri uri = Uri.parse(thumbFilePath);
                String videoId = uri.getHost();
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(videoId), kind, null);
            } catch ( Exception ex) {
                LogUtil.e("ImageUtil", "loadBitmapThumbnail " +  ex.toString());
            }
        }
        return bitmap;
    }

    public static boolean isResourceGifPath(String uri) {
        return TextUtils.isEmpty(uri) ? false : uri.startsWith("resourcegif");
    }

    public static File cacheFileFor(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl) || AsyncImageView.cacheDir == null) {
            return null;
        }
        // The file name is the string's hashCode, with "gif" appended when the input ends in gif,
        // so inputs with equal hashes share a file. Returns null when the input or
        // AsyncImageView.cacheDir is missing.
        if (pathOrUrl.endsWith("gif")) {
            return new File(AsyncImageView.cacheDir, pathOrUrl.hashCode() + "gif");
        } else {
            return new File(AsyncImageView.cacheDir, String.valueOf(pathOrUrl.hashCode()));
        }
    }

    public static InputStream openAssetsStream(Context context, Uri uri) {
        InputStream stream = null;
        try {
            AssetManager manager = context.getAssets();
            String assetsPath = uri.getPath();
            stream = manager.open(assetsPath.substring(1));
        } catch (IOException ex) {
            LogUtil.e("ImageUtil", "openAssetsStream ex = " + ex.toString() + ", uri=" + uri.toString());
        }
        return stream;
    }

    public static InputStream openResourceStream(Context context, Uri uri) {
        InputStream stream = null;
        try {
            stream = context.getResources().openRawResource(Integer.parseInt(uri.getHost()));
        } catch (Resources.NotFoundException ex) {
            LogUtil.e("ImageUtil", "openResourceStream ex = " + ex.toString() + ", uri=" + uri.toString());
        }
        return stream;
    }

    private static InputStream openFileStream(String path) {

        InputStream stream = null;
        try {
            // A missing file is logged and gives null instead of an exception.
            stream = new FileInputStream(path);
        } catch (FileNotFoundException ex) {
            LogUtil.e("ImageUtil", "openFileInputStream ex = " + ex.toString() + ", path=" + path);
        }
        return stream;
    }

    private static InputStream openContentStream(Context context, Uri uri) {
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException ex) {
            LogUtil.e("ImageUtil", "openContentInputStream ex = " + ex.toString() + ", " + uri.toString());
        }
        return stream;
    }

    public static InputStream openInputStream(Context context, Uri uri) throws ServerException, IOException {
        if ( uri == null ) {
            return null;
        }
        InputStream stream = null;
        // A null uri or an unknown scheme gives null; only the http(s) branch can throw
        // ServerException.
        String scheme = uri.getScheme();
        if ( scheme == null || "file".equals(scheme) ) { // no scheme means a local path, eg. /mnt/sdcard/*, otherwise "file://*/*"
            stream = openFileStream(uri.getPath());
        } else if ( "content".equals(scheme) ) {
            stream = openContentStream(context, uri);
        } else if ( "http".equals(scheme) || "https".equals(scheme) ) {
            stream = openRemoteInputStream(uri);
        } else if ( "resource".equals(scheme) || "resourcegif".equals(scheme)) {
            stream = openResourceStream(context, uri);
        } else if ( "assets".equals(scheme) ) {
            stream = openAssetsStream(context, uri);
        }
        return stream;
    }
	
}
