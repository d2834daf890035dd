// Stand-in for the B4A library Cache (no registry serves it): a memory cache of bitmaps.
package flm.b4a.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import anywheresoftware.b4a.BA;

public class Cache {
	private LruCache<String, Bitmap> memory;

	public void Initialize(BA ba, byte memoryPercent, long diskSize, String diskDir) {
		int bytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 100 * memoryPercent);
		memory = new LruCache<String, Bitmap>(bytes) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

	public void ClearMemoryCache(BA ba) {
		memory.evictAll();
	}
}
