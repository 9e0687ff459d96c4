package com.lanbedex.andengine;

import android.graphics.RectF;

import com.lanbedex.core.common.Direction;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/* 游戏Activity */
public abstract class GameActivity extends LayoutGameActivity
{
	public abstract EngineOptions.ScreenOrientation getScreenOrientation(); // 获取设置的横竖屏
	public abstract IResolutionPolicy getResolutionPolicy(); // 获取分辨率策略
	public abstract int getCameraWidth(); // 获取需要显示的宽度
	public abstract int getCameraHeight(); // 获取要显示的高度
	
	// 创建相机
	public Camera createCamera()
	{
		// The camera starts at the scene origin, so scene coordinates from 0 to width and 0 to
		// height are what is shown.
		return new Camera(0, 0, getCameraWidth(), getCameraHeight());
		/*
		 * 参数topLeftX, topLeftY: 控件距离屏幕左边距和上边距距离 参数width, height: 控件的宽度和高度
		 */
	}
	
	// 设置引擎-重写
	@Override
	public Engine onLoadEngine()
	{
		return new Engine(createEngineOptions());
	}
	
	// 创建引擎选择器
	public EngineOptions createEngineOptions()
	{
		// The first argument asks AndEngine for fullscreen.
		final EngineOptions op = new EngineOptions(true,
				getScreenOrientation(), getResolutionPolicy(), createCamera());
		
		// Enables music and sound so the engine sets up its audio support for MusicFactory and
		// SoundFactory.
		op.setNeedsMusic(true); // 使用音乐
		op.setNeedsSound(true); // 使用声音
		
		return op;
	}
	
	// 设置读取资源路径-重写-所有资源都存放于assets中
	/* setBasePath设置只加载assets中路径 */
	@Override
	public void onLoadResources()
	{
		// Factory base paths are static, so they must be set before LoadResources resolves asset
		// names against them.
		setBasePath();
		LoadResources();
	}
	
	// 载入场景-重写-在这里设置场景
	@Override
	public Scene onLoadScene()
	{
		return LoadScene();
	}
	
	// 读取完毕
	@Override
	public void onLoadComplete()
	{
		
	}
	
	// 抽象方法载入资源
	public abstract void LoadResources();
	// 抽象方法载入场景
	public abstract Scene LoadScene();
	
	/**
	 * 导入BitmapTexture
	 * 
	 * @param texture
	 */
	public void loadTexture(BitmapTextureAtlas texture)
	{
		getEngine().getTextureManager().loadTexture(texture);
	}
	
	/**
	 * 创建 BitmapTexture
	 * 
	 * @param texture
	 *            texture对象
	 * @param TextureResName
	 *            Texture名
	 * @param x
	 *            texturer对象 X 位置
	 * @param y
	 *            texturer对象 Y 位置
	 * @return TextureRegion
	 */
	public TextureRegion createBitmapTexture(BitmapTextureAtlas texture,
			String TextureResName, int x, int y)
	{
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				this, TextureResName, x, y);
	}
	
	/**
	 * 导入并创建 BitmapTexture
	 * 
	 * @param Picture_width
	 *            texture的宽度
	 * @param Picture_height
	 *            texture的高度
	 * @param options
	 *            texture选项
	 * @param ResName
	 *            Texture名
	 * @return TextureRegion
	 */
	public TextureRegion loadBitmapTexture(int Picture_width,
			int Picture_height, TextureOptions options, String ResName)
	{
		BitmapTextureAtlas texture = new BitmapTextureAtlas(Picture_width,
				Picture_height, options);
		// The image is placed at the atlas origin, so the atlas must be at least as large as the
		// image.
		TextureRegion re = createBitmapTexture(texture, ResName, 0, 0);
		loadTexture(texture);
		return re;
	}
	
	/**
	 * Uses bilinear filtering by default.
	 */
	public TextureRegion loadBitmapTexture(int Picture_width,
			int Picture_height, String ResName)
	{
		return loadBitmapTexture(Picture_width, Picture_height,
				TextureOptions.BILINEAR, ResName);
	}
	
	/**
	 * 创建 BitmapTiledTexture
	 * 
	 * @param texture
	 *            texture对象
	 * @param TextureResName
	 *            Texture名
	 * @param x
	 *            载入图片从texturer对象 X 位置
	 * @param y
	 *            载入图片从texturer对象 Y 位置
	 * @param columns
	 *            列
	 * @param rows
	 *            行
	 * @return TextureRegion
	 */
	public TiledTextureRegion createBitmapTiledTexture(
			BitmapTextureAtlas texture, String TextureResName, int x, int y,
			int columns, int rows)
	{
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				texture, this, TextureResName, x, y, columns, rows);
	}
	
	/**
	 * 导入并创建 BitmapTiledTexture
	 * 
	 * @param Picture_width
	 *            texture的宽度
	 * @param Picture_height
	 *            texture的高度
	 * @param options
	 *            texture选项
	 * @param TextureResName
	 *            Texture名
	 * @param columns
	 *            列
	 * @param rows
	 *            行
	 * @return TextureRegion
	 */
	public TiledTextureRegion loadBitmapTiledTexture(int Picture_width,
			int Picture_height, TextureOptions options, String TextureResName,
			int columns, int rows)
	{
		// The sheet fills the atlas from its origin and is cut into columns by rows equal tiles.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(Picture_width,
				Picture_height, options);
		TiledTextureRegion re = createBitmapTiledTexture(texture,
				TextureResName, 0, 0, columns, rows);
		loadTexture(texture);
		return re;
	}
	
	public TiledTextureRegion loadBitmapTiledTexture(int Picture_width,
			int Picture_height, String TextureResName, int columns, int rows)
	{
		return loadBitmapTiledTexture(Picture_width, Picture_height,
				TextureOptions.BILINEAR, TextureResName, columns, rows);
	}
	
	/**
	 * 导入并创建 Font
	 * 
	 * @param fontsize
	 *            字的大小（像素）
	 * @param fontcolor
	 *            字的颜色
	 * @param options
	 *            texture选项
	 * @param fontname
	 *            字体文件名
	 * @return Font
	 */
	
	public Font loadFont(int fontsize, int fontcolor, TextureOptions options,
			String fontname)
	{
		// The glyph atlas is fixed at 256 by 256, so large sizes or many glyphs may not fit.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(256, 256, options);
		Font font = FontFactory.createFromAsset(texture, this, fontname,
				fontsize, true, fontcolor);
		
		// The atlas texture is loaded before the font is registered with the font manager.
		getEngine().getTextureManager().loadTexture(texture);
		getEngine().getFontManager().loadFont(font);
		
		return font;
	}
	
	/**
	 * 导入并创建 StrokeFont
	 * 
	 * @param fontsize
	 *            字的大小（像素）
	 * @param fontcolor
	 *            字的颜色
	 * @param options
	 *            texture选项
	 * @param fontname
	 *            字体文件名
	 * @param strokewidth
	 *            描边宽度
	 * @param strokecolor
	 *            描边颜色
	 * @return StrokeFont
	 */
	
	public StrokeFont loadStrokeFont(int fontsize, int fontcolor,
			TextureOptions options, String fontname, int strokewidth,
			int strokecolor)
	{
		// Same fixed 256 by 256 atlas as loadFont, with room for the stroke as well.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(256, 256, options);
		StrokeFont font = FontFactory.createStrokeFromAsset(texture, this,
				fontname, fontsize, true, fontcolor, strokewidth,
				strokecolor);
		
		getEngine().getTextureManager().loadTexture(texture);
		getEngine().getFontManager().loadFont(font);
		
		return font;
	}
	
	/**
	 * 设置读取路径
	 */
	public void setBasePath()
	{
		setTextureBasePath(); // 设置贴图路径
		FontFactory.setAssetBasePath("fonts/"); // 设置字体路径
		MusicFactory.setAssetBasePath("music/"); // 设置音乐路径
		SoundFactory.setAssetBasePath("sound/"); // 设置声音路径
	}
	
	/**
	 * 设置贴图路径
	 */
	public void setTextureBasePath()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("textures/"); // 设置图片路径
	}
	
	/**
	 * 在区域内分页排列shapes，从左到右，从上到下
	 * 
	 * @param shapes
	 *            所有shape
	 * @param sceneRect
	 *            排列shapes的区域
	 * @param columns
	 *            每页列数
	 * @param rows
	 *            每页行数
	 * @param isArrangeHorizontal
	 *            是否横向分页排列
	 * @param direction
	 *            传给GameShape.setPosition的对齐方向
	 */
	public void distributionArrangeShapes(ArrayList<IShape> shapes,
			RectF sceneRect, int columns, int rows, boolean isArrangeHorizontal,
			Direction direction)
	{
		// The list index is used as the sequence number, so list order sets both the page and the
		// cell.
		for (int i = 0; i < shapes.size(); i++)
		{
			distributionArrangeShape(shapes.get(i), i, sceneRect, columns,
					rows, isArrangeHorizontal, direction);
		}
	}
	
	/**
	 * 在区域内排列单个shape
	 * 
	 * @param shapeToArrange
	 *            需要排列的shape
	 * @param index
	 *            shape的序号
	 * @param sceneRect
	 *            排列区域
	 * @param columns
	 *            每页列数
	 * @param rows
	 *            每页行数
	 * @param isArrangeHorizontal
	 *            是否横向分页排列
	 * @param direction
	 *            传给GameShape.setPosition的对齐方向
	 */
	public void distributionArrangeShape(IShape shapeToArrange, int index,
			RectF sceneRect, int columns, int rows, boolean isArrangeHorizontal,
			Direction direction)
	{
		final int shapesPerPage = columns * rows;
		final float columnWidth = sceneRect.width() / columns;
		final float rowHeight = sceneRect.height() / rows;
		// 整数除法，得到所在页号
		final float pageNum = index / shapesPerPage;
		
		// Pages are spaced by the camera width or height, not by the width of sceneRect, so each
		// page sits one screen apart from the previous one.
		float pageBase_X = sceneRect.left
				+ (isArrangeHorizontal ? pageNum * getCameraWidth() : 0);
		
		float pageBase_Y = sceneRect.top
				+ (isArrangeHorizontal ? 0 : pageNum * getCameraHeight());
		
		// The point passed is the centre of the shape's cell; direction decides how the shape is
		// aligned to that point.
		GameShape.setPosition(shapeToArrange,
				pageBase_X + (index % columns) * columnWidth + columnWidth / 2,
				pageBase_Y + ((index / columns) % rows) * rowHeight
						+ rowHeight / 2, direction);
	}
}
