/* Stand-in for AndEngine (GLES1), written from this project's calls: places asset images on an atlas. A region
 * is as large as its image (read from the asset's bounds) and must fit the atlas where it is placed. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only the image's size is read here; unlike AndEngine, which also adds the image to pAtlas as
	 * a source so that it is drawn onto the texture, nothing is placed on the atlas.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY)
	{
		final BitmapFactory.Options size = readSize(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows)
	{
		final BitmapFactory.Options size = readSize(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, size.outWidth, size.outHeight, pColumns, pRows);
	}

	private static BitmapFactory.Options readSize(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY)
	{
		final BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath))
		{
			BitmapFactory.decodeStream(in, null, size);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Cannot read asset " + sAssetBasePath + pAssetPath, e);
		}
		if (pX + size.outWidth > pAtlas.getWidth() || pY + size.outHeight > pAtlas.getHeight())
		{
			throw new IllegalArgumentException(pAssetPath + " does not fit its atlas at " + pX + "," + pY);
		}
		return size;
	}
}
