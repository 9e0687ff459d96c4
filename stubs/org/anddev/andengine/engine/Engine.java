/* Stand-in for AndEngine (GLES1), written from this project's calls: the engine. While started it ticks on the
 * main looper, running the queued update-thread runnables, then the camera and the scene; it turns the
 * view's touches into scene touches through the camera. Nothing is drawn. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener
{
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Frames come from a main-looper Handler every 16 ms, unlike AndEngine, which runs updates on
	 * its own update thread, so here queued runnables, camera and scene updates, and touches all
	 * run on the main thread and advance only while that looper is idled.
	 */
	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			final long now = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, FRAME_MILLIS);
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
		}
	};
	private long mLastTick;
	private boolean mRunning = false;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions)
	{
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	/**
	 * Both of these return null when the options did not ask for sound or music, unlike AndEngine,
	 * whose getters throw IllegalStateException in that case.
	 */
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }

	public void start()
	{
		if (!mRunning)
		{
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.post(mTick);
		}
	}

	public void stop()
	{
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void runOnUpdateThread(Runnable pRunnable)
	{
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void onUpdate(float pSecondsElapsed)
	{
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) runnable.run();
		getCamera().onUpdate(pSecondsElapsed);
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent)
	{
		if (mScene == null) return false;
		final Camera camera = getCamera();
		final float[] fraction = mEngineOptions.getResolutionPolicy().toCameraFraction(pMotionEvent.getX(), pMotionEvent.getY(), pView.getWidth(), pView.getHeight());
		mScene.onSceneTouchEvent(new TouchEvent(camera.getMinX() + fraction[0] * camera.getWidth(),
				camera.getMinY() + fraction[1] * camera.getHeight(), pMotionEvent.getActionMasked(), pMotionEvent));
		return true;
	}
}
