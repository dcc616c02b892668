/*
 * Caches textures by key, loading data/key.png or, failing that, data/key.jpg with linear
 * filtering the first time a sprite for that key is requested. Each createSprite call wraps the
 * shared cached texture in a new Sprite, so DisposeAll frees the texture under every sprite made
 * here and empties the cache.
 */
package com.me.sniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;
import java.util.Iterator;

public class Textures
{
	public static HashMap<String, Texture> textures = new HashMap<String, Texture>();
	private static void loadTexture(String key)
	{
		Texture t;
		if (Gdx.files.internal("data/"+key+".png").exists())
		{
			t = new Texture(Gdx.files.internal("data/"+key+".png"));
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(key, t);			
		}
		else if (Gdx.files.internal("data/"+key+".jpg").exists())
		{
			t = new Texture(Gdx.files.internal("data/"+key+".jpg"));			
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(key, t);			
		}
	}
	// Create a sprite from texture.
	public static Sprite createSprite(String key)
	{
		if (!textures.containsKey(key))
		{
			loadTexture(key);
		}
		// If neither file exists nothing is stored, so the load is tried again on the next call
		// for that key.
		return new Sprite(textures.get(key));
	}
	// Delete all textures.
	public static void DisposeAll()
	{
		Iterator<Texture> i = textures.values().iterator();
		Texture t;
		while(i.hasNext())
		{
			t = i.next();
			t.dispose();
		}
		textures.clear();
	}
}
