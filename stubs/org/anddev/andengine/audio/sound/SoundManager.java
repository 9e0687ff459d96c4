/* Stand-in for AndEngine (GLES1), written from this project's calls: the engine's sound support (a device: nothing is heard). */
package org.anddev.andengine.audio.sound;

public class SoundManager
{
}
