/* Stand-in for AndEngine (GLES1), written from this project's calls: the engine's music support (a device: nothing is heard). */
package org.anddev.andengine.audio.music;

public class MusicManager
{
}
