/*
 * Builds and draws the cover sprites for one of five levels. The constructor takes numbered
 * regions from the shared atlas, textureName plus 1 up to 4, 5, 4, 6 or 7 for levels 1 to 5.
 * CargarPosicion then places each sprite at fixed world coordinates for that level. Core.Iniciar
 * must have run first, since the sprites come from Core.atlas. Draw must be called between
 * Core.BeginBatch and Core.EndBatch.
 */
package com.me.sniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Covers {
	/**
	 * One sprite per cover, kept in the numbered order of the atlas regions; CargarPosicion relies
	 * on this order when it indexes the array.
	 */
	public Sprite texture[];
	public float level;
	public float x,y;
	public Covers(float nivel,String textureName){
		this.level = nivel;
		// A level outside 1 to 5 matches no branch and leaves texture null, so Draw needs one of
		// these five levels.
		if (level==1)
			texture = new Sprite[]{
				new Sprite(Core.atlas.createSprite(textureName+"1")),
				new Sprite(Core.atlas.createSprite(textureName+"2")),
				new Sprite(Core.atlas.createSprite(textureName+"3")),
				new Sprite(Core.atlas.createSprite(textureName+"4"))
			};
		if (level==2)
			texture = new Sprite[]{
				new Sprite(Core.atlas.createSprite(textureName+"1")),
				new Sprite(Core.atlas.createSprite(textureName+"2")),
				new Sprite(Core.atlas.createSprite(textureName+"3")),
				new Sprite(Core.atlas.createSprite(textureName+"4")),
				new Sprite(Core.atlas.createSprite(textureName+"5"))
			};
		if (level==3){
			texture = new Sprite[]{
					new Sprite(Core.atlas.createSprite(textureName+"1")),
					new Sprite(Core.atlas.createSprite(textureName+"2")),
					new Sprite(Core.atlas.createSprite(textureName+"3")),
					new Sprite(Core.atlas.createSprite(textureName+"4"))
				};
		}
		if (level==4){
			texture = new Sprite[]{
					new Sprite(Core.atlas.createSprite(textureName+"1")),
					new Sprite(Core.atlas.createSprite(textureName+"2")),
					new Sprite(Core.atlas.createSprite(textureName+"3")),
					new Sprite(Core.atlas.createSprite(textureName+"4")),
					new Sprite(Core.atlas.createSprite(textureName+"5")),
					new Sprite(Core.atlas.createSprite(textureName+"6"))
				};
		}
		if (level==5){
			texture = new Sprite[]{
					new Sprite(Core.atlas.createSprite(textureName+"1")),
					new Sprite(Core.atlas.createSprite(textureName+"2")),
					new Sprite(Core.atlas.createSprite(textureName+"3")),
					new Sprite(Core.atlas.createSprite(textureName+"4")),
					new Sprite(Core.atlas.createSprite(textureName+"5")),
					new Sprite(Core.atlas.createSprite(textureName+"6")),
					new Sprite(Core.atlas.createSprite(textureName+"7"))
				};
		}
		// The positions are tied to the array length chosen above, so the level passed here must
		// match the one used to build the array.
		CargarPosicion(nivel);
	}
	/**
	 * Each level's branch sets exactly as many positions as the matching constructor branch
	 * creates sprites (4, 5, 4, 6, 7), so adding a cover means extending both.
	 */
	public void CargarPosicion(float nivel){
		if (nivel==1){
			// Coordinates are world units of Core's 854x480 camera and give each sprite's
			// bottom-left corner.
			texture[0].setPosition(110, 172);
			texture[1].setPosition(338, 215);
			texture[2].setPosition(543, 167);
			texture[3].setPosition(359, 268);
		}
		if (nivel==2){
			texture[0].setPosition(130, 50);
			texture[1].setPosition(522, 116);
			texture[2].setPosition(0, 132);
			texture[3].setPosition(0, 314);
			texture[4].setPosition(378, 225);
		}
		if (nivel==3 ){
			texture[0].setPosition(68, 108);
			texture[1].setPosition(268, 202);
			texture[2].setPosition(375, 53);
			texture[3].setPosition(381, 282);
		}
		if (nivel==4){
			texture[0].setPosition(40, 0);
			texture[1].setPosition(37, 95);
			texture[2].setPosition(479, 201);
			texture[3].setPosition(603, 189);
			texture[4].setPosition(698, 199);
			texture[5].setPosition(460, 300);
		}
		if (nivel==5){
			texture[0].setPosition(171, 170);
			texture[1].setPosition(150, 272);
			texture[2].setPosition(590, 242);
			texture[3].setPosition(95, 0);
			texture[4].setPosition(577, 288);
			texture[5].setPosition(513, 301);
			texture[6].setPosition(588, 108);
		}
	}
	
	/**
	 * Draws in array order, so where covers overlap, later ones appear on top of earlier ones.
	 */
	public void Draw(float dt){
		for(int n = 0 ; n < this.texture.length; n++){
			this.texture[n].draw(Core.batch);
		}
	}
}
