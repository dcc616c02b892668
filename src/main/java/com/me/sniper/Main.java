/*
 * Starts the game on desktop: an 854x480 window without GL20, running MyGdxGame with
 * ActionResolverDesktop behind ActionResolver.
 */
package com.me.sniper;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class Main {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Sniper";
		cfg.useGL20 = false;
		cfg.width = 854;
		cfg.height = 480;
		
		new LwjglApplication(new MyGdxGame(new ActionResolverDesktop()), cfg);
	}
}
