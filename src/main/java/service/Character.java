/*
 * Draws one animated sprite as a textured square with OpenGL ES 1.x, taking each frame's image
 * from 39 preloaded bitmaps or a mirrored copy of each. The constructor builds the vertex and
 * texture-coordinate buffers. loadGLTexture must then run on the GL thread to decode the bitmaps
 * and create the single texture, and only after that may draw be called. Each draw reads the
 * static ServiceGlobal.StatePoint, lets the matching State method upload one bitmap into that
 * texture, then renders the square. The State methods share MovePose, direction, pose,
 * isAnimationStop and random across frames, take transitions from m_serviceGlobal.RandomNum, and
 * drive ServiceGlobal.m_TopView through isThisMove and StopDelta.
 */
package service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLUtils;

import com.norviLin.AhriPet.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import serviceData.ServiceGlobal;

public class Character{

	
	/**
	 * Direct, native-order copies of vertices and texture, filled once in the constructor and
	 * passed to glVertexPointer and glTexCoordPointer on every draw.
	 */
	private FloatBuffer vertexBuffer;   
	private FloatBuffer textureBuffer;  

	/**
	 * Frame images indexed by the Animation_ constants. bitmap_n is used when direction is true,
	 * and bitmap_r, holding the mirrored copy at the same index, when it is false. Both stay null
	 * until loadGLTexture runs.
	 */
	private Bitmap[] bitmap_n;
	private Bitmap[] bitmap_r;
	/**
	 * Four x,y,z corners of a 2 by 2 square centred on the origin, ordered bottom-left, top-left,
	 * bottom-right, top-right so that GL_TRIANGLE_STRIP turns them into two triangles covering the
	 * square.
	 */
	private float vertices[] = { 

			
			-1.0f, -1.0f,  0.0f,  

			-1.0f, 1.0f,  0.0f,  

			1.0f, -1.0f,  0.0f,  

			1.0f, 1.0f,  0.0f  

	}; 

	/**
	 * One s,t pair per vertex in the same order; the top vertices get t = 0, which is where
	 * GLUtils puts the first bitmap row, so the image appears upright.
	 */
	private float texture[] = { 

			
			0.0f, 1.0f,  

			0.0f, 0.0f,  

			1.0f, 1.0f, 

			1.0f,0.0f  

	};

	/**
	 * Single texture name shared by every frame; frames are switched by re-uploading a bitmap into
	 * it, not by binding different textures.
	 */
	private int[] textures = new int[1];

	/**
	 * Current sub-action of the State methods: 0 means a new one is chosen, 1 to 5 select walking
	 * or a skill sequence as each method defines. In StateDown every branch for 1 to 5 can return
	 * it to 0.
	 */
	public int MovePose = 0;
	/**
	 * Idle pose chosen in StateDown's choosing branch: 1 shows the Animation_default frame, while
	 * any other value shows an item frame only in frames where random picks one. It keeps its
	 * value between calls.
	 */
	public int pose =1;
	/**
	 * Last RandomNum result, kept as a field and overwritten by whichever State method runs.
	 */
	private int random = 0;
	
	/**
	 * Base indices into bitmap_n and bitmap_r; a sequence spans from its base up to the next base,
	 * e.g. Animation_skille covers 23 to 31 and Animation_item covers 36 to 38.
	 */
	private int Animation_default = 0;
	
	private int Animation_lin = 5;
	private int Animation_walk = 10;
	
	private int Animation_skillq = 14;
	private int Animation_skillw = 18;
	private int Animation_skille = 23;
	private int Animation_skillr = 32;
	
	private int Animation_hang = 33;
	private int Animation_drop = 34;
	private int Animation_touch = 35;
	
	private int Animation_item = 36;
	
	
	
	/**
	 * Latched true in StateDown once the Animation_skille sequence reaches offset 7, so its last
	 * frame is held; cleared whenever a skill sequence starts.
	 */
	public boolean isAnimationStop = false;
	
	/**
	 * StateLeft and StateDownLeft set it true and StateRight and StateDownRight set it false on
	 * entry; StateDown changes it only when starting a walk.
	 */
	private boolean direction = true;
	
	/**
	 * Instance helper used for RandomNum, AnimationNum and AnimationNum_New; StatePoint,
	 * s_activity and m_TopView are static and read through the class.
	 */
	public ServiceGlobal m_serviceGlobal = new ServiceGlobal();
	
	
	public Character()
	{
		
		m_serviceGlobal.initCharacter(this);
		
		// Four bytes per float, so the 12 vertex floats take 48 bytes; GL pointer calls read
		// direct memory in native byte order.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);

		byteBuffer.order(ByteOrder.nativeOrder());

		vertexBuffer = byteBuffer.asFloatBuffer();

		vertexBuffer.put(vertices);

		// put leaves the position at the end of the data; without rewinding, GL would start
		// reading past it.
		vertexBuffer.position(0);

		// The texture array's 8 floats need 32 bytes and are prepared the same way.
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);

		byteBuffer.order(ByteOrder.nativeOrder());

		textureBuffer = byteBuffer.asFloatBuffer();

		textureBuffer.put(texture);

		textureBuffer.position(0);
	}
	
	public void loadGLTexture(GL10 gl, Context context) {
		

		 // horizontal mirror used to build the right-facing frames
		 Matrix flip = new Matrix();
		 flip.setScale(-1, 1);
		 
		 // One slot per drawable loaded below, indices 0 to 38, the range the Animation_ constants
		 // index into.
		 int MaxBitmap = 39;
		 
		 bitmap_n = new Bitmap[MaxBitmap];
		 bitmap_n[0] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_default0);
		 
		 bitmap_n[1] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_default1);

		 bitmap_n[2] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_default2);

		 bitmap_n[3] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_default3);		 
		
		 bitmap_n[4] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_default4);

		 bitmap_n[5] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_lin);
		 
		 bitmap_n[6] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_lin0);
		 
		 bitmap_n[7] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_lin1);
		 

		 bitmap_n[8] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_lin2);

		 bitmap_n[9] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_lin3);	
		 
		 bitmap_n[10] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_walk0);	
		 
		 bitmap_n[11] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_walk1);	
		 
		 bitmap_n[12] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_walk2);	
		 
		 bitmap_n[13] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_walk3);	
		 
		 bitmap_n[14] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillq0);
		 
		 bitmap_n[15] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillq1);
		 
		 bitmap_n[16] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillq2);
		 
		 bitmap_n[17] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillq3);		 
		
		 bitmap_n[18] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillw0);

		 bitmap_n[19] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillw1);
		 
		 bitmap_n[20] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillw2);
		 
		 bitmap_n[21] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillw3);
		 
		 bitmap_n[22] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillw4);
		 
		 bitmap_n[23] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille0);


		 bitmap_n[24] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille1);
		 
		 bitmap_n[25] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille2);
		 
		 bitmap_n[26] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille3);
		 
		 bitmap_n[27] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille4);
		 
		 bitmap_n[28] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille5);
		 
		 bitmap_n[29] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille6);
		 
		 bitmap_n[30] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille7);
		 
		 bitmap_n[31] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skille8);
		 
		 bitmap_n[32] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_skillr0);		 
		
		 bitmap_n[33] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_hang);

		 bitmap_n[34] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_drop);

		 bitmap_n[35] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_touch);
		 
		 bitmap_n[36] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_death);
		 
		 bitmap_n[37] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_jonya);
		 
		 bitmap_n[38] = BitmapFactory.decodeResource(context.getResources(),

					R.drawable.ari_rabadon);

			
		 
		 // Mirrors each frame once at load time so that facing is switched by choosing an array
		 // rather than by transforming per frame; bitmap_r[i] matches bitmap_n[i] for every i.
		 bitmap_r = new Bitmap[MaxBitmap];
		 for(int i=0;i<MaxBitmap;i++)
		 {
			 bitmap_r[i] = Bitmap.createBitmap(bitmap_n[i], 0, 0, bitmap_n[i].getWidth(),

						bitmap_n[i].getHeight(), flip, false);
		 }
		 
		
		// Creates and binds the one texture name, so the filter settings and the uploads that
		// follow go to textures[0].
		gl.glGenTextures(1, textures, 0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);	

		// Nearest filtering when shrinking and linear when enlarging; no mipmaps are uploaded, so
		// a mipmapping minification filter would leave the texture incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,

				GL10.GL_NEAREST);	

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,

				GL10.GL_LINEAR); 
		
		// Gives the texture an initial image, the Animation_drop frame at index 34, before the
		// first draw replaces it.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap_n[Animation_drop], 0);
		
	}	

	/**
	 * Requires loadGLTexture to have run, since the frames come from bitmap_n and bitmap_r. At
	 * most one bitmap is uploaded per call; a StatePoint outside 0 to 9, or a branch that uploads
	 * nothing, leaves the previous frame in the texture and it is drawn again.
	 */
	public void draw(GL10 gl)
	{
		// StatePoint 0 and 5 show fixed touch and drop frames; 1 to 4 and 6 run StateDownLeft,
		// StateDown, StateDownRight, StateLeft and StateRight in that order; 7 and 9 hold the hang
		// frame; 8 runs StateUp.
		switch(ServiceGlobal.StatePoint)
		{
			case 0:
				if(direction == true)
				{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_touch], 0);
				}
				else if(direction == false)
				{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_touch], 0);
				}
				break;
			case 1:
				StateDownLeft();
				break;
			case 2:
				// pose_num 3 matches the three item frames at indices 36 to 38.
				StateDown(3);
				break;
			case 3:
				StateDownRight();
				break;
			case 4:
				StateLeft();
				break;
			case 5:
				if(direction == true)
				{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_drop], 0);
				}
				else if(direction == false)
				{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_drop], 0);
				}
				break;
			case 6:
				StateRight();
				break;
			case 7:
				StateUpPoint();
				break;
			case 8:
				StateUp();
				break;
			case 9:
				StateUpPoint();
				break;
		}
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		

		// With the vertex order above, the first strip triangle (-1,-1), (-1,1), (1,-1) winds
		// clockwise in x,y, so GL_CW makes the square front-facing; this matters only when face
		// culling is enabled.
		gl.glFrontFace(GL10.GL_CW); 			

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

		

		// 12 floats divided by 3 per vertex gives 4 vertices, which the strip turns into two
		// triangles.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);

		// Turns the client states back off so later drawing does not read these arrays.
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
	}
	
	/**
	 * Runs one frame for StatePoint 2. When MovePose is 0 it rolls RandomNum(percentValue_see) to
	 * start a walk or skill or to show an idle frame; otherwise it advances the running sequence
	 * and rolls to end it.
	 */
	public void StateDown (int pose_num)
	{
		int percentValue_move = 0;
		int percentValue_see = 0;
		
		// Widens the choosing roll by 100 per item pose: with pose_num 3, percentValue_see is 500
		// + 300 = 800 for s_activity 0, 1500 for 3, and 2300 for any value other than 0, 1 and 3.
		int activity_add = pose_num * 100; 
		
		switch(ServiceGlobal.s_activity)
		{
			case 0:
				percentValue_move = 80;
				percentValue_see = 500 + activity_add;
				break;
			case 1:
				// 999 marks s_activity 1; it is only tested against percentValue_move, where it
				// freezes the character on the default frame and calls StopDelta.
				percentValue_move = 999;
				percentValue_see = 999;
				break;
			case 3:
				percentValue_move = 100;
				percentValue_see = 1200 +activity_add;
				break;
			default:
				percentValue_move = 100;
				percentValue_see = 2000 + activity_add;
				break;
		}
		
		
		if(percentValue_move == 999)
		{
			if(direction == true)
			{
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_default], 0);
			}
			else if(direction == false)
			{
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_default], 0);
			}
			ServiceGlobal.m_TopView.StopDelta();
		}
		else if(MovePose==1)
		{
			// temp is the offset returned by AnimationNum and added to the sequence base, e.g.
			// Animation_walk + temp.
			int temp = m_serviceGlobal.AnimationNum(4,30);
			
			if(direction == true)
			{
				// Walking sets isThisMove to 6 when direction is true and 5 when false;
				// StateDownRight and StateDownLeft set the same codes when they flip facing to
				// true and false.
				ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_walk+temp], 0);
			}
			else if(direction == false)
			{
				ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_walk+temp], 0);
			}
			
			random = m_serviceGlobal.RandomNum(percentValue_move);
			
			if(random == 1)
				MovePose = 0;
		}
		else if(MovePose==2)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			
			if(direction == true)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_skillq+temp], 0);
			else if(direction == false)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_skillq+temp], 0);
			
			ServiceGlobal.m_TopView.StopDelta();
			// Skill sequences call StopDelta each frame and end on a roll over eight times the
			// walk value, e.g. RandomNum(640) when percentValue_move is 80.
			random = m_serviceGlobal.RandomNum(percentValue_move*8);
			
			if(random==1)
				MovePose = 0;
		}
		else if(MovePose==3)
		{
			int temp = m_serviceGlobal.AnimationNum(5,30);
			
			if(direction == true)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_skillw+temp], 0);
			else if(direction == false)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_skillw+temp], 0);
			
			ServiceGlobal.m_TopView.StopDelta();
			random = m_serviceGlobal.RandomNum(percentValue_move*8);
			
			if(random==1)
				MovePose = 0;
		}
		else if(MovePose==4)
		{
			int temp = m_serviceGlobal.AnimationNum(8,10);
			
			// Once offset 7 is seen, isAnimationStop stays true and the frame at Animation_skille
			// + 8, index 31, is shown until a roll of 1 ends the sequence; before that the frame
			// follows temp.
			if(temp == 7)
				isAnimationStop = true;
			
			if(isAnimationStop == true)
			{
				if(direction == true)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_skille+8], 0);
				else if(direction == false)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_skille+8], 0);
				
				random = m_serviceGlobal.RandomNum(percentValue_move*8);
				
				if(random==1)
					MovePose = 0;
			}
			else
			{
				if(direction == true)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_skille+temp], 0);
				else if(direction == false)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_skille+temp], 0);
			}
			
			
		}
		else if(MovePose == 5)
		{
			int temp = m_serviceGlobal.AnimationNum(6,15);
		
			if(direction == true)
			{
				ServiceGlobal.m_TopView.isThisMove =  14;
				// MovePose 5 always shows the single frame at index 32 whatever temp is; temp only
				// decides the end, at 8. isThisMove is 14 or 13 by facing.
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_skillr], 0);
			}
			else if(direction == false)
			{
				ServiceGlobal.m_TopView.isThisMove = 13;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_skillr], 0);
			}

			if(temp == 8)
			{
				MovePose=0;
			}	
		}
		else
		{
			// Choosing branch, reached for MovePose 0 or any value not handled above: 1 and 2
			// start a walk facing false and true, and 3 to 6 start MovePose 2 to 5 after clearing
			// isAnimationStop and calling AnimationNum_New.
			random = m_serviceGlobal.RandomNum(percentValue_see);
			
			if(random == 1)
				{direction = false; MovePose = 1;}
			else if(random == 2)
				{direction = true;MovePose = 1;}
			else if(random == 3)
				{isAnimationStop = false; MovePose = 2; m_serviceGlobal.AnimationNum_New();}
			else if(random == 4)
				{isAnimationStop = false; MovePose = 3;m_serviceGlobal.AnimationNum_New();}
			else if(random == 5)
				{isAnimationStop = false; MovePose = 4;m_serviceGlobal.AnimationNum_New();}
			else if(random == 6)
				{isAnimationStop = false; MovePose = 5;m_serviceGlobal.AnimationNum_New();}
			else{
				// With pose_num 3, results 7, 8 and 9 set pose to 2, 3 and 4; any other result
				// leaves pose unchanged.
				for(int i = 1;i<=pose_num;i++)
				{
					if(random == 6+i)
						pose = i+1;
				}
			}
			
			// The same frame still renders an idle image after choosing: the default frame while
			// pose is 1.
			if(pose == 1)
			{
				if(direction == true)
				{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_default], 0);
				}
				else if(direction == false)
				{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_default], 0);
				}
				ServiceGlobal.m_TopView.StopDelta();
			}
			else
			{
				// When pose is not 1, item frame Animation_item + (random - 7) is shown only for
				// results 7 to 9, indices 36 to 38; otherwise nothing is uploaded and the previous
				// frame stays.
				for(int i =0;i<pose_num;i++)
				{
					if(random == 7+i)
					{
						if(direction == true)
						{
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_item+i], 0);
						}
						else if(direction == false)
						{
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_item+i], 0);
						}
					}
				}
			}	
			ServiceGlobal.m_TopView.StopDelta();
		}	
	}

	/**
	 * Runs StatePoint 4 with direction forced to true and frames from bitmap_n in the
	 * Animation_lin block. MovePose 1 and 2 animate those frames with isThisMove 3 and 4 and end
	 * when RandomNum(percentValue_move) returns 1.
	 */
	public void StateLeft()
	{
		int percentValue_move = 0;
		int percentValue_see = 0;
		
		switch(ServiceGlobal.s_activity)
		{
			case 0:
				percentValue_move = 100;
				percentValue_see = 300;
				break;
			case 1:
				percentValue_move = 999;
				percentValue_see = 999;
				break;
			case 3:
				percentValue_move = 100;
				percentValue_see = 700;
				break;
			default:
				percentValue_move = 80;
				percentValue_see = 1000;
				break;
		}
		
		// Set on every call, so facing here follows which side state draw dispatches to, not
		// earlier frames.
		direction = true;
		
		if(percentValue_move==999)
		{
			ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin], 0);
		}
		else if(MovePose==1)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			ServiceGlobal.m_TopView.isThisMove = 3;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin+temp], 0);
			random = m_serviceGlobal.RandomNum(percentValue_move);
			
			if(random == 1)
				MovePose = 0;
		}
		else if(MovePose==2)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			ServiceGlobal.m_TopView.isThisMove = 4;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin+temp], 0);
			random = m_serviceGlobal.RandomNum(percentValue_move);
			
			if(random == 1)
				MovePose = 0;
		}
		else if(MovePose==3)
		{	

		}
		else
		{	
			random = m_serviceGlobal.RandomNum(percentValue_see);
			if(random == 1)
			{
				MovePose = 1;
			}
			else if(random == 2)
			{
				MovePose = 2;
			}
			else if(random == 3)
			{
				// isThisMove 1 is written once, when MovePose 3 is chosen; the MovePose 3 branch
				// uploads no frame and leaves MovePose as it is.
				ServiceGlobal.m_TopView.isThisMove =1;
				MovePose = 3;
			}
			else
			{
				ServiceGlobal.m_TopView.StopDelta();
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin], 0);
			}
			
		}
	}

	/**
	 * Mirror of StateLeft for StatePoint 6: direction is forced to false, frames come from
	 * bitmap_r, and isThisMove is set to 2 instead of 1 when MovePose 3 is chosen.
	 */
	public void StateRight()
	{
		int percentValue_move = 0;
		int percentValue_see = 0;
		
		switch(ServiceGlobal.s_activity)
		{
			case 0:
				percentValue_move = 100;
				percentValue_see = 300;
				break;
			case 1:
				percentValue_move = 999;
				percentValue_see = 999;
				break;
			case 3:
				percentValue_move = 100;
				percentValue_see = 700;
				break;
			default:
				percentValue_move = 80;
				percentValue_see = 1000;
				break;
		}
		
		direction = false;
		
		if(percentValue_move==999)
		{
			ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin], 0);
		}
		else if(MovePose==1)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			ServiceGlobal.m_TopView.isThisMove = 3;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin+temp], 0);
			random = m_serviceGlobal.RandomNum(percentValue_move);
			
			if(random == 1)
				MovePose = 0;
		}
		else if(MovePose==2)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			ServiceGlobal.m_TopView.isThisMove = 4;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin+temp], 0);
			random = m_serviceGlobal.RandomNum(percentValue_move);

			if(random == 1)
				MovePose = 0;
		}
		else if(MovePose==3)
		{	  

		}
		else
		{	
			random = m_serviceGlobal.RandomNum(percentValue_see);
			if(random == 1)
			{
				MovePose = 1;
			}
			else if(random == 2)
			{
				MovePose = 2;
			}
			else if(random == 3)
			{
				ServiceGlobal.m_TopView.isThisMove =2;
				MovePose = 3;
			}
			else
			{
				ServiceGlobal.m_TopView.StopDelta();
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin], 0);
			}
			
		}	
	}

	/**
	 * StatePoint 8 always shows the hang frame, index 33, in the current facing. It sets
	 * isThisMove to 7 only when RandomNum returns 1; any other result calls StopDelta.
	 */
	public void StateUp()
	{
		int percentValue_move = 0;
		
		switch(ServiceGlobal.s_activity)
		{
			case 0:
				percentValue_move = 300;
				break;
			case 1:
				percentValue_move = 999;
				break;
			case 3:
				percentValue_move = 700;
				break;
			default:
				percentValue_move = 1000;
				break;
		}
		
		if(direction==true)
		{	
			
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_hang], 0);
		}
		else if(direction==false)
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_hang], 0);
		
		random = m_serviceGlobal.RandomNum(percentValue_move);
		
		// The != 999 test keeps s_activity 1 from ever setting isThisMove 7, even if
		// RandomNum(999) returns 1.
		if(random == 1 && percentValue_move!=999)
		{
			ServiceGlobal.m_TopView.isThisMove = 7;
		}
		else
		{
			ServiceGlobal.m_TopView.StopDelta();
		}
	}
	
	/**
	 * StatePoint 7 and 9 show only the hang frame, with no roll and no change to movement or
	 * MovePose.
	 */
	public void StateUpPoint()
	{
		if(direction==true)
		{
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_hang], 0);
		}
		else if(direction==false)
			{
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_hang], 0);
			}	
	}
	
	/**
	 * StatePoint 1 works like StateLeft, but only MovePose 1 is animated; any other MovePose value
	 * goes to the choosing branch.
	 */
	public void StateDownLeft()
	{
		int percentValue_move = 0;
		int percentValue_see = 0;
		
		switch(ServiceGlobal.s_activity)
		{
			case 0:
				percentValue_move = 100;
				percentValue_see = 300;
				break;
			case 1:
				percentValue_move = 999;
				percentValue_see = 999;
				break;
			case 3:
				percentValue_move = 100;
				percentValue_see = 600;
				break;
			default:
				percentValue_move = 80;
				percentValue_see = 1000;
				break;
		}
		
		direction = true;
	
		if(percentValue_move==999)
		{
			ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin], 0);
		}
		else if(MovePose==1)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			ServiceGlobal.m_TopView.isThisMove = 3;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin+temp], 0);
			
			random = m_serviceGlobal.RandomNum(percentValue_move);
			if(random == 1)
				MovePose = 0;
		}
		else
		{	
			
			random = m_serviceGlobal.RandomNum(percentValue_see);
			// <= 2 accepts both 1 and 2, and anything lower RandomNum may return, so two results
			// start a walk.
			if(random <= 2)
			{
				MovePose = 1;
			}
			else if(random == 3)
			{
				// The flip to false lasts only until this method's next call resets direction, but
				// StateDown, StateUp, StateUpPoint and draw's fixed frames read it if StatePoint
				// changes first.
				direction = false;
				ServiceGlobal.m_TopView.isThisMove =5;
			}
			else
			{
				ServiceGlobal.m_TopView.StopDelta();
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_n[Animation_lin], 0);
			}
			
		}
	}
	
	/**
	 * StatePoint 3 mirrors StateDownLeft with direction false and bitmap_r; a result of 3 flips
	 * facing to true and sets isThisMove 6.
	 */
	public void StateDownRight()
	{
		int percentValue_move = 0;
		int percentValue_see = 0;
		
		switch(ServiceGlobal.s_activity)
		{
			case 0:
				percentValue_move = 100;
				percentValue_see = 300;
				break;
			case 1:
				percentValue_move = 999;
				percentValue_see = 999;
				break;
			case 3:
				percentValue_move = 100;
				percentValue_see = 600;
				break;
			default:
				percentValue_move = 80;
				percentValue_see = 1000;
				break;
		}
		
		direction = false;
		
		if(percentValue_move==999)
		{
			ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin], 0);
		}
		else if(MovePose==1)
		{
			int temp = m_serviceGlobal.AnimationNum(4,30);
			ServiceGlobal.m_TopView.isThisMove = 3;
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin+temp], 0);
			
			random = m_serviceGlobal.RandomNum(percentValue_move);
			if(random == 1)
				MovePose = 0;
		}
		else
		{	
			
			random = m_serviceGlobal.RandomNum(percentValue_see);
			if(random <= 2)
			{
				MovePose = 1;
			}
			else if(random == 3)
			{
				direction = true;
				ServiceGlobal.m_TopView.isThisMove =6;
			}
			else
			{
				ServiceGlobal.m_TopView.StopDelta();
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,bitmap_r[Animation_lin], 0);
			}
			
		}
	}

	

}
