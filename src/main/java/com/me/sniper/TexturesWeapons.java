/*
 * Same lazy texture cache as Textures, but reading data/armas/key.png or data/armas/key.jpg. Its
 * map and DisposeAll are separate from Textures, so a key used in both loads two textures and each
 * class must be disposed on its own.
 */
package com.me.sniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;
import java.util.Iterator;

public class TexturesWeapons
{
	public static HashMap<String, Texture> textures = new HashMap<String, Texture>();
	
	private static void loadTexture(String key)
	{
		Texture t;
		if (Gdx.files.internal("data/armas/"+key+".png").exists())
		{
			t = new Texture(Gdx.files.internal("data/armas/"+key+".png"));
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(key, t);			
		}
		else if (Gdx.files.internal("data/armas/"+key+".jpg").exists())
		{
			t = new Texture(Gdx.files.internal("data/armas/"+key+".jpg"));			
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
		// If neither file exists nothing is cached, so each call for that key looks for the files
		// again.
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
