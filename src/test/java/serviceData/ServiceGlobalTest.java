/*
 * Checks ServiceGlobal's per-level tables and its first save. Each level from 0 to 3 maps to a
 * window size and three gravity values, and a first construction with no saved file writes the
 * default levels.
 */
package serviceData;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import baseClass.Global;

import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceGlobalTest
{
	@Test
	public void eachLevelGivesItsSizeAndGravity()
	{
		ServiceGlobal.initializer = true;
		ServiceGlobal global = new ServiceGlobal();
		int[][] expected = {
			{256, 4, 20, 3},
			{96, 2, 12, 2},
			{128, 3, 15, 2},
			{192, 3, 18, 2}};
		for (int level = 0; level < 4; level++)
		{
			ServiceGlobal.s_Size = level;
			ServiceGlobal.s_Gravity = level;
			// Each row reads the size, then SetGravity for arguments 1, 2 and 3; level 0, for
			// example, gives 256, 4, 20 and 3.
			assertArrayEquals("level " + level, expected[level],
				new int[] {global.SetSize(), global.SetGravity(1), global.SetGravity(2), global.SetGravity(3)});
		}
	}

	@Test
	public void firstLoadWritesDefaults() throws IOException
	{
		Context context = RuntimeEnvironment.getApplication();
		new Global(context, null);
		// Deleting the file and clearing initializer make this the first load, which must write 2,
		// 2, 2 and 1.
		context.deleteFile("AhriData.txt");
		ServiceGlobal.initializer = false;
		new ServiceGlobal();
		FileInputStream saved = context.openFileInput("AhriData.txt");
		assertArrayEquals(new byte[] {2, 2, 2, 1}, saved.readAllBytes());
		saved.close();
	}
}
