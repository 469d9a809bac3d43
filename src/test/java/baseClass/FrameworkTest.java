/*
 * Exercises two framework pieces under Robolectric. The first is the Director's Audio, whose
 * MediaPlayer and SoundPool are read back through reflection and their shadows. The second is
 * Sprite_Anima, which a Layer draws onto a bitmap whose shadow description names each resource
 * drawn. Global is constructed before each test, ahead of any framework object.
 */
package baseClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.norviLin.AhriPet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest
{
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUpGlobal()
	{
		new Global(context, null);
	}

	@Test
	public void directorAudioPlaysStopsMutesAndPlaysEffect()
	{
		Uri music = Uri.parse("file:///music.ogg");
		// ShadowMediaPlayer only accepts data sources registered beforehand; the MediaInfo gives a
		// 5000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, music), new ShadowMediaPlayer.MediaInfo(5000, 0));
		Audio audio = new Director().Audio_Listener;
		audio.setAudioSource(music);
		// The player is private to Audio, so it is read by field name to check its state directly.
		MediaPlayer player = ReflectionHelpers.getField(audio, "Audio_Source");

		audio.Play();
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		audio.Stop();
		// Stop is expected to pause the player, not stop it.
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
		audio.ismute = true;
		audio.Play();
		assertFalse(player.isPlaying());

		// The shadow SoundPool counts playbacks per resource id, so this id serves to check that
		// PlayOneShot played the loaded effect once.
		audio.setAudioEffect(R.drawable.circle);
		audio.PlayOneShot();
		SoundPool effects = ReflectionHelpers.getField(audio, "Audio_Effect_Listener");
		assertEquals(1, shadowOf(effects).getResourcePlaybacks(R.drawable.circle).size());
	}

	@Test
	public void animaKeepsFramesAndDrawsTimedFrame()
	{
		Sprite_Anima anima = new Sprite_Anima(R.drawable.ari_walk0, 100, 100, 300, 500);
		anima.AddBitmap(R.drawable.ari_walk1);
		anima.AddBitmap(R.drawable.ari_walk2);
		assertEquals(3, anima.getSubnum());
		// Frames added later must be separate bitmaps from the first.
		assertNotSame(anima.bit_ani.get(0), anima.bit_ani.get(2));
		Layer layer = new Layer();
		layer.AddSprite(anima);

		// With 60000 given to setFrame, one AnimationNum_New call straight after must still leave
		// the first frame showing.
		anima.setFrame(60000);
		anima.AnimationNum_New();
		Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		layer.ShowSprite(new Canvas(screen));
		String drawn = shadowOf(screen).getDescription();
		assertTrue(drawn, drawn.contains("drawable/ari_walk0"));
		assertFalse(drawn, drawn.contains("drawable/ari_walk1") || drawn.contains("drawable/ari_walk2"));
	}
}
