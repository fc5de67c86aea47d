// Stand-in for the game engine's view (not rebuilt): it only tells whether the game runs.
package com.norbero.defense;

import android.content.Context;
import android.view.View;

public class GameView extends View {
	
	public boolean running=true;
	
	public GameView(Context context)
	{
		super(context);
	}
	
	public void stopGame()
	{
		running=false;
	}
	
	public void resumeGame()
	{
		running=true;
	}
}
