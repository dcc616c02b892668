/*
 * iniciar starts the application once, and en runs test steps on the GL thread. The helpers below
 * call MyGdxGame.render directly, so they must be called from inside en. The touch and key fields
 * are read by the replaced Gdx.input on the next render, and campo and poner reach private fields
 * by reflection.
 */
package com.me.sniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.me.sniper.MyGdxGame.Modos;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

/**
 * Runs the game as Main joins it, MyGdxGame with the stand-in in one LwjglApplication, on its GL
 * thread. Touches and keys are scripted, each frame lasts 1/60 s, and the stand-in's calls are
 * recorded in llamadas.
 */
public class Juego {
	public static MyGdxGame game;
	public static List<String> llamadas = Collections.synchronizedList(new ArrayList<String>());
	public static List<String> arranque;
	static float toqueX, toqueY;
	static boolean toque = false;
	static int tecla = -1;

	public interface Pasos {
		void run() throws Exception;
	}

	public static synchronized void iniciar() throws Exception {
		String arch = System.getProperty("os.arch");
		// On other architectures the tests are skipped, not failed.
		assumeTrue("libGDX 0.9.9's natives are x86-64 only", arch.equals("amd64") || arch.equals("x86_64"));
		// All test classes share one application and one game, which keep their state between
		// tests; synchronized stops two starts from racing.
		if(game != null){
			return;
		}
		game = new MyGdxGame(registrar(new ActionResolverDesktop()));
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Sniper";
		cfg.useGL20 = false;
		cfg.width = 854;
		cfg.height = 480;
		// Keeps the application from calling System.exit when it ends, which would end the test
		// JVM too.
		cfg.forceExit = false;
		new LwjglApplication(game, cfg);
		final Graphics graficos = Gdx.graphics;
		en(() -> {
			// The first posted runnable runs after the game's create, so arranque holds the calls
			// made at start-up.
			arranque = new ArrayList<String>(llamadas);
			Gdx.graphics = (Graphics)Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class[]{Graphics.class}, (p, m, a) -> {
				if(m.getName().equals("getDeltaTime")){
					// Because this value is fixed, frame counts in the tests stand for game time
					// whatever the real frame rate: 60 frames make one second.
					return 1/60f;
				}
				return m.invoke(graficos, a);
			});
			Gdx.input = (Input)Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[]{Input.class}, (p, m, a) -> {
				switch(m.getName()){
					case "getX": return Math.round(toqueX*Core.scaleX);
					// Converts virtual units to screen pixels and flips y, since screen y grows
					// downward: with a scale of 1 and a 480-high window, toqueY 480 gives 0.
					case "getY": return Math.round(graficos.getHeight()-toqueY*Core.scaleY);
					case "justTouched": case "isTouched": return toque;
					// a[0] is a boxed Integer, so equals compares values.
					case "isKeyPressed": return a[0].equals(tecla);
				}
				Class<?> tipo = m.getReturnType();
				// Every other query answers false, 0 or null, so no real input reaches the game.
				return tipo == boolean.class ? (Object)false : tipo.isPrimitive() && tipo != void.class ? (Object)0 : null;
			});
		});
	}

	/**
	 * The stand-in as the game sees it, with every call written down.
	 */
	public static ActionResolver registrar(final ActionResolver servicios) {
		return (ActionResolver)Proxy.newProxyInstance(ActionResolver.class.getClassLoader(), new Class[]{ActionResolver.class}, (p, m, a) -> {
			// No-argument calls arrive with a null array, giving just the name, as in
			// showInterstitial; others look like submitScoreGPGS[100].
			llamadas.add(m.getName()+(a == null ? "" : Arrays.toString(a)));
			return m.invoke(servicios, a);
		});
	}

	/**
	 * Runs the steps on the GL thread, between two of the application's own frames.
	 */
	public static void en(final Pasos pasos) throws Exception {
		final Throwable error[] = new Throwable[1];
		final CountDownLatch hecho = new CountDownLatch(1);
		// Any throwable, including a failed assertion, is caught here and rethrown on the test
		// thread, and the latch is always counted down.
		Gdx.app.postRunnable(() -> {
			try{
				pasos.run();
			}catch(Throwable t){
				error[0] = t;
			}
			hecho.countDown();
		});
		assertTrue("the GL thread did not answer", hecho.await(120, TimeUnit.SECONDS));
		if(error[0] instanceof Exception) throw (Exception)error[0];
		if(error[0] != null) throw (Error)error[0];
	}

	public static void frames(int n) {
		for(int i = 0; i < n; i++){
			// render is called straight from inside en, so these frames run while the
			// application's own loop waits for the runnable.
			game.render();
		}
	}

	public static void toca(float x, float y) {
		toqueX = x;
		toqueY = y;
		toque = true;
		game.render();
		toque = false;
	}

	/**
	 * Touches the middle of one of MyGdxGame's buttons, by its field name.
	 */
	public static void toca(String boton) throws Exception {
		Sprite s = ((Boton)campo(game, boton)).getSprite();
		toca(s.getX()+s.getWidth()/2, s.getY()+s.getHeight()/2);
	}

	public static void pulsa(int key) {
		tecla = key;
		game.render();
		tecla = -1;
	}

	public static void esperar(Modos modo) {
		// At most 3000 frames, 50 seconds of game time, before the assertion reports the mode the
		// game is in.
		for(int i = 0; i < 3000 && MyGdxGame.modo != modo; i++){
			game.render();
		}
		assertEquals(modo, MyGdxGame.modo);
	}

	/**
	 * Back on the menu, with any fade finished and the calls forgotten.
	 */
	public static void menu() {
		for(int i = 0; i < 3000 && MyGdxGame.modo == Modos.intermedio; i++){
			game.render();
		}
		MyGdxGame.modo = Modos.menu;
		llamadas.clear();
	}

	/**
	 * From the menu, PLAY and then PLAY on level 1's panel.
	 */
	public static void aJugar() throws Exception {
		menu();
		toca("play");
		esperar(Modos.tojugar);
		toca("play2");
		assertEquals(Modos.jugar, MyGdxGame.modo);
	}

	public static Player player() throws Exception {
		return (Player)campo(game, "player");
	}

	/**
	 * Shoots the enemy at the given height of his sprite, 0 his feet and 1 the top of his head,
	 * waiting first for a reload when the gun is empty.
	 */
	public static void dispara(float altura) throws Exception {
		for(int i = 0; i < 200 && player().balas == 0; i++){
			game.render();
		}
		Sprite malo = (Sprite)campo(campo(game, "malo"), "sprite");
		toca(malo.getX()+malo.getWidth()/2, malo.getY()+malo.getHeight()*altura);
	}

	public static Object campo(Object o, String nombre) throws Exception {
		// getDeclaredField looks only in the object's own class, so a field declared in a
		// superclass is not found.
		Field f = o.getClass().getDeclaredField(nombre);
		f.setAccessible(true);
		return f.get(o);
	}

	public static void poner(Object o, String nombre, Object valor) throws Exception {
		Field f = o.getClass().getDeclaredField(nombre);
		f.setAccessible(true);
		f.set(o, valor);
	}
}
