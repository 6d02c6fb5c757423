/*
 * Ties one sound to one HomelanderEntity and keeps it following that entity. Each tick it copies
 * the entity's coordinates into the sound's position and recomputes the volume from the local
 * player's distance. It stops itself once the entity is removed or no longer alive. The
 * constructor seeds the position and the full configured volume, so the sound has both before its
 * first tick update.
 */
package com.nz.homelander.client;

import com.nz.homelander.Homelander;
import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_746;

/** Plays the background theme continuously (looping) anywhere within soundRadius of Homelander. */
public class HomelanderSoundInstance extends class_1101 {
    private final HomelanderEntity entity;

    public HomelanderSoundInstance(HomelanderEntity entity) {
        super(Homelander.HOMELANDER_AMBIENT, class_3419.field_15251, class_5819.method_43047());
        this.entity = entity;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = ModConfig.get().soundVolume;
        this.field_5440 = class_1113.class_1114.field_5478; // we do our own distance rolloff
        this.field_5439 = entity.method_23317();
        this.field_5450 = entity.method_23318();
        this.field_5449 = entity.method_23321();
    }

    @Override
    public boolean method_4785() {
        return true; // distant but out of earshot = muted this tick, not skipped
    }

    @Override
    public void method_16896() {
        // A removed or dead entity ends the sound, and the early return skips the position and
        // volume update for it.
        if (entity.method_31481() || !entity.method_5805()) {
            method_24876();
            return;
        }
        this.field_5439 = entity.method_23317();
        this.field_5450 = entity.method_23318();
        this.field_5449 = entity.method_23321();

        ModConfig cfg = ModConfig.get();
        class_746 player = class_310.method_1551().field_1724;
        // With no local player the sound keeps playing but muted, rather than stopping.
        if (player == null) {
            this.field_5442 = 0f;
            return;
        }
        // The square root turns the squared distance to the player into a plain distance in
        // blocks.
        double distance = Math.sqrt(player.method_5649(field_5439, field_5450, field_5449));
        // Linear falloff: with soundVolume 1.0 and soundRadius 64, a player 16 blocks away gets
        // 1.0 * (1 - 16/64) = 0.75. Past the radius v goes negative, and the clamp below turns it
        // into 0.
        float v = (float) (cfg.soundVolume * (1.0 - distance / cfg.soundRadius));
        this.field_5442 = class_3532.method_15363(v, 0f, cfg.soundVolume);
    }
}
