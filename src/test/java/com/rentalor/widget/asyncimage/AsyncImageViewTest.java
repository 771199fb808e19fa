/*
 * Tests AsyncImageView under Robolectric with native graphics, against StubServer, which serves
 * the test images and counts requests. Each test gets a temporary cache folder and cache limits of
 * 4 << 20 and 8 << 20 bytes. load and waitFor run the main looper until an image appears, and
 * shown reads the colour it draws. The tests cover caching in memory and on disk, remote, local,
 * asset and resource sources, GIF handling and its fallback, shared downloads, eviction and saving
 * streams. Error and listener callbacks are collected in events so a test can wait on them.
 */
package com.rentalor.widget.asyncimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import com.rentalor.image.BitmapLoader;

import pl.droidsonroids.gif.GifDrawable;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own start would send its ad registration to the counted server.
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AsyncImageViewTest {

	/**
	 * The remote library of solid-colour images. copy reads the same files from the local stubs
	 * folder, which is laid out by host and path.
	 */
	private static final String LIB = "http://img.example/lib/";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Context context;
	private File cacheDir;
	/**
	 * Filled by recorder's callbacks and by the download error report. JUnit makes a new test
	 * instance per test, so the list starts empty each time.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Reports external storage as mounted to the code under test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		context = RuntimeEnvironment.getApplication();
		cacheDir = tmp.newFolder("cache");
		AsyncImageView.setCacheConfig(context, 4 << 20, cacheDir, 8 << 20);
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// Ten-second deadline. Each round idles the main looper so posted callbacks run, then
		// sleeps briefly to let background loads advance.
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	private AsyncImageView load(String uri) throws Exception {
		AsyncImageView view = new AsyncImageView(context);
		view.setAsyncImage(uri);
		waitFor(() -> view.getDrawable() != null);
		return view;
	}

	private File copy(String name, String as) throws Exception {
		File file = new File(tmp.getRoot(), as);
		Files.copy(new File("stubs/www/img.example/lib/" + name).toPath(), file.toPath());
		return file;
	}

	/** The colour the view's image draws with, past the fade-in's transparent layer. */
	private static int shown(AsyncImageView view) {
		Drawable d = view.getDrawable();
		if (d instanceof TransitionDrawable) {
			d = ((TransitionDrawable) d).getDrawable(1);
		}
		// The test images are single solid colours, so the centre pixel of an 8 x 8 render
		// identifies which image is shown.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, 8, 8);
		d.draw(new Canvas(bitmap));
		return bitmap.getPixel(4, 4);
	}

	private ImageListener recorder() {
		return new ImageListener() {
			public Bitmap processBitmap(String url, Bitmap bitmap) {
				return bitmap;
			}
			public void onLoadStart(String url) {
			}
			public void onImageLoaded(String url, boolean success) {
				// Entries read "loaded <url> <success>" and "downloaded <url> <result>", so a test
				// can wait for an exact string.
				events.add("loaded " + url + " " + success);
			}
			public void onDownloadStart(String url, int bytes) {
			}
			public void onDownloadCompleted(String url, boolean result) {
				events.add("downloaded " + url + " " + result);
			}
			public void onRemoteProgress(String url, int progress) {
			}
		};
	}

	@Test
	public void remoteImageDownloadsOnceAndA404LeavesNoImage() throws Exception {
		assertEquals(Color.RED, shown(load(LIB + "red.png")));
		int requests = StubServer.requestCount();
		assertEquals(Color.RED, shown(load(LIB + "red.png")));
		// The second load of the same URL makes no new request: it is served from a cache.
		assertEquals(requests, StubServer.requestCount());

		AsyncImageView.setDownlaodErrorReport((url, e) -> events.add("error " + url));
		AsyncImageView missing = new AsyncImageView(context);
		missing.setImageListener(recorder());
		missing.setAsyncImage(LIB + "missing.png");
		// Waits on the listener's failure event, since a 404 never sets a drawable for waitFor to
		// see.
		waitFor(() -> events.contains("loaded " + LIB + "missing.png false"));
		assertTrue(events.contains("error " + LIB + "missing.png"));
		assertNull(missing.getDrawable());
	}

	@Test
	public void placeholderShowsWhileLoadingAndTheImageStaysInMemory() throws Exception {
		AsyncImageView view = new AsyncImageView(context);
		view.setAsyncCacheImageRes(LIB + "green.png", android.R.color.black);
		// The placeholder is already the background right after the call, before the download
		// finishes.
		assertEquals(Color.BLACK, ((ColorDrawable) view.getBackground()).getColor());
		waitFor(() -> view.getDrawable() != null);
		assertEquals(Color.GREEN, shown(view));

		AsyncImageView next = new AsyncImageView(context);
		next.setAsyncCacheImageRes(LIB + "green.png", android.R.color.black);
		// No waitFor here: the image is available at once, so it came from memory rather than
		// another load.
		assertEquals(Color.GREEN, shown(next));
	}

	@Test
	public void gifShowsThroughGifDrawableOnItsFirstFrame() throws Exception {
		AsyncImageView view = new AsyncImageView(context);
		view.setGifShowFirstFrame(true);
		view.setAsyncImage(LIB + "anim.gif");
		waitFor(() -> view.getDrawable() != null);
		// The GIF has two frames, and with the first frame shown it draws magenta.
		assertEquals(2, ((GifDrawable) view.getDrawable()).getNumberOfFrames());
		assertEquals(Color.MAGENTA, shown(view));
	}

	@Test
	public void cacheConfigPutsDownloadsInTheGivenFolder() throws Exception {
		File dir = new File(tmp.getRoot(), "config");
		AsyncImageView.setCacheConfig(context, 1 << 20, dir, 1 << 20);
		assertEquals(Color.BLUE, shown(load(LIB + "blue.png")));
		// The download is stored in the given folder under the decimal hashCode of the full URL.
		assertEquals(73, new File(dir, String.valueOf((LIB + "blue.png").hashCode())).length());
	}

	@Test
	public void localFileAssetsAndResourceUrisShow() throws Exception {
		assertEquals(Color.RED, shown(load(copy("red.png", "red.png").getPath())));
		assertEquals(Color.BLUE, shown(load(Uri.fromFile(copy("blue.png", "blue.png")).toString())));
		assertEquals(Color.YELLOW, shown(load("assets:///yellow.png")));
		load("resource://" + android.R.drawable.star_big_on);
	}

	@Test
	public void aGifNameOverOtherImageDataFallsBackToABitmap() throws Exception {
		// The file has a .gif name but PNG content; the view must still show it as an ordinary
		// bitmap.
		AsyncImageView view = load(copy("red.png", "fake.gif").getPath());
		assertFalse(view.getDrawable() instanceof GifDrawable);
		assertEquals(Color.RED, shown(view));
	}

	@Test
	public void viewsAskingForOneUrlTogetherShareOneDownload() throws Exception {
		int requests = StubServer.requestCount();
		AsyncImageView a = new AsyncImageView(context);
		AsyncImageView b = new AsyncImageView(context);
		a.setAsyncImage(LIB + "gray.png");
		b.setAsyncImage(LIB + "gray.png");
		waitFor(() -> a.getDrawable() != null && b.getDrawable() != null);
		// Two views asking at once cause exactly one request between them.
		assertEquals(requests + 1, StubServer.requestCount());
	}

	@Test
	public void smallerCacheSizeEvictsCachedImages() throws Exception {
		AsyncImageView view = new AsyncImageView(context);
		view.setAsyncCacheImage(LIB + "gray.png");
		waitFor(() -> view.getDrawable() != null);
		AsyncImageView.setCacheSize(context, 0);
		AsyncImageView next = new AsyncImageView(context);
		next.setAsyncCacheImage(LIB + "gray.png");
		// Checked right after the call without waiting: a memory cache of size 0 holds nothing, so
		// no drawable appears synchronously.
		assertNull(next.getDrawable());
	}

	@Test
	public void gifsPastTheMemorySizeAreEvictedOldestFirst() throws Exception {
		// anim.gif weighs 8 x 8 pixels x 4 bytes x 2 frames = 512 bytes: 600 bytes hold one, not two.
		String first = copy("anim.gif", "first.gif").getPath();
		String second = copy("anim.gif", "second.gif").getPath();
		// first is loaded before second, so first is the older memory entry when the size shrinks.
		for (String gif : new String[] {first, second}) {
			AsyncImageView view = new AsyncImageView(context);
			view.setAsyncCacheImage(gif);
			waitFor(() -> view.getDrawable() != null);
		}
		AsyncImageView.setCacheSize(context, 600);
		AsyncImageView kept = new AsyncImageView(context);
		kept.setAsyncCacheImage(second);
		// The most recently used GIF survives the shrink to 600 bytes, and comes back at once as a
		// GifDrawable.
		assertTrue(kept.getDrawable() instanceof GifDrawable);
		AsyncImageView evicted = new AsyncImageView(context);
		evicted.setAsyncCacheImage(first);
		assertNull(evicted.getDrawable());
	}

	@Test
	public void aFullDiskCacheIsPrunedBeforeTheNextDownload() throws Exception {
		// A disk limit of 1 byte is exceeded by any cached file, so red.png's file must be pruned
		// before blue.png is downloaded.
		AsyncImageView.setDiskCache(context, cacheDir, 1);
		load(LIB + "red.png");
		File red = new File(cacheDir, String.valueOf((LIB + "red.png").hashCode()));
		assertTrue(red.exists());
		load(LIB + "blue.png");
		assertFalse(red.exists());
	}

	@Test
	public void savingAStreamOfUnknownSizeKeepsAllOfItAndSaysSo() throws Exception {
		// available() of a stream made of two parts counts only the first one.
		Uri uri = Uri.parse("content://pictures/1");
		shadowOf(context.getContentResolver()).registerInputStream(uri, new SequenceInputStream(
				new ByteArrayInputStream(new byte[100]), new ByteArrayInputStream(new byte[50])));
		File saved = new File(tmp.getRoot(), "saved.png");
		assertTrue(BitmapLoader.saveAsImageFile(context, uri.toString(), saved, null));
		// 150 bytes saved, and true returned, show that the whole stream was copied, not just the
		// 100 bytes that available() reports.
		assertEquals(150, saved.length());
	}
}
