/*
 * Walks the screens: the menu, the level info panel reached through the fade, back to the menu,
 * and the exit notice opened with BACK.
 */
package com.me.sniper;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.me.sniper.MyGdxGame.Modos;
import org.junit.Before;
import org.junit.Test;

import static com.me.sniper.Juego.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PantallasTest {
	@Before
	public void arrancar() throws Exception {
		iniciar();
	}

	@Test
	public void nuevaPartidaHastaLevelInfoYVueltaAlMenu() throws Exception {
		en(() -> {
			menu();
			// (427, 440) touches no button, so the menu stays.
			toca(427, 440);
			assertEquals(Modos.menu, MyGdxGame.modo);

			toca("play");
			// PLAY switches to intermedio at once; tojugar follows once it finishes, on level 1
			// with 20 enemies.
			assertEquals(Modos.intermedio, MyGdxGame.modo);
			esperar(Modos.tojugar);
			assertEquals(1, campo(game, "nivel"));
			assertEquals(20, player().enemigos);

			toca("menu");
			esperar(Modos.menu);
			assertTrue(((Music)campo(game, "fondo_music")).getVolume() >= 1);

			aJugar();
		});
	}

	@Test
	public void backAbreElAvisoYNoVuelve() throws Exception {
		en(() -> {
			menu();
			toca("play");
			esperar(Modos.tojugar);
			pulsa(Keys.BACK);
			assertEquals(Modos.salir, MyGdxGame.modo);
			assertTrue(llamadas.contains("showInterstitial"));

			// A touch off the notice's buttons keeps it open; botonno closes it and returns to the
			// level info.
			toca(427, 300);
			assertEquals(Modos.salir, MyGdxGame.modo);
			toca("botonno");
			assertEquals(Modos.tojugar, MyGdxGame.modo);
		});
	}
}
