/*
 * Finds the first breakable block on the line from the mob's body height toward its target's, then
 * breaks it over several calls. method_6264 requires breakBlocks, a living target, method_24828 on
 * the mob, the mob-griefing rule when respectMobGriefing is set, and a block to break; method_6266
 * repeats those checks. method_6268 adds one progress step per call and updates the crack stage,
 * then destroys the block with drops at the hardness-based count. targetBlock, progress and needed
 * persist between calls, and finishing or stopping clears the overlay and resets them.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/**
 * Breaks the blocks between the mob and its target. Blocks take time to break and show
 * a crack animation, then drop as items.
 */
public class HomelanderBreakBlocksGoal extends class_1352 {
    private final HomelanderEntity mob;
    /**
     * Null means no break is in progress. The crack overlay is keyed by the mob's method_5628 id
     * plus this position.
     */
    private class_2338 targetBlock;
    private int progress;
    /**
     * reset leaves this at 1 and breakTicksFor returns at least 2, so the stage division always
     * has a positive divisor.
     */
    private int needed;

    public HomelanderBreakBlocksGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        ModConfig c = ModConfig.get();
        if (!c.breakBlocks) return false;
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return false;
        if (!mob.method_24828()) return false;
        if (c.respectMobGriefing && mob.method_37908() instanceof class_3218 sw
                && !sw.method_8450().method_8355(class_1928.field_19388)) return false;
        return findBlockToBreak() != null;
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6268() {
        class_2338 pos = findBlockToBreak();
        // If the line has become clear, the current break ends now and its overlay is removed.
        if (pos == null) { method_6270(); return; }
        // The search runs every call, so the block in the way can change as either side moves; a
        // new block restarts progress from zero.
        if (!pos.equals(targetBlock)) {
            targetBlock = pos;
            progress = 0;
            needed = breakTicksFor(pos);
        }
        progress++;

        // Progress counts on any world, but the swing, crack overlay and breaking happen only when
        // the world is a class_3218.
        if (mob.method_37908() instanceof class_3218 sw) {
            mob.method_6104(class_1268.field_5808);
            // The crack stage is the tenth of progress reached. With needed 20 and progress 7 it
            // is 3; at progress 20 it would be 10 and is clamped to 9.
            int stage = class_3532.method_15340((int) ((progress / (float) needed) * 10.0F), 0, 9);
            sw.method_8517(mob.method_5628(), targetBlock, stage);
            if (progress >= needed) {
                // After breaking, the overlay is cleared and state reset, so the next call
                // searches for the next block afresh.
                sw.method_8651(targetBlock, true, mob);
                sw.method_8517(mob.method_5628(), targetBlock, -1);
                reset();
            }
        }
    }

    @Override
    public void method_6270() {
        // A break cut short clears its crack overlay too.
        if (targetBlock != null && mob.method_37908() instanceof class_3218 sw) {
            sw.method_8517(mob.method_5628(), targetBlock, -1);
        }
        reset();
    }

    private void reset() {
        targetBlock = null;
        progress = 0;
        needed = 1;
    }

    /** Ticks needed to break a block, scaled by its hardness; underground mode applies its
     *  own dig speed multiplier on top. */
    private int breakTicksFor(class_2338 pos) {
        ModConfig c = ModConfig.get();
        float hardness = mob.method_37908().method_8320(pos)
                .method_26214(mob.method_37908(), pos);
        double multiplier = mob.isUndergroundMode() ? c.undergroundDigSpeedMultiplier : 1.0;
        // With hardness 1.5, breakTicksPerHardness 20 and multiplier 0.5, this gives 15. The floor
        // of 2 covers zero-hardness blocks and truncation of small products.
        return Math.max(2, (int) (hardness * c.breakTicksPerHardness * multiplier));
    }

    /** Step along the line toward the target at body height; return the first breakable
     *  block, or the one below it if the approach is steeply downward. */
    private class_2338 findBlockToBreak() {
        class_1309 target = mob.method_5968();
        if (target == null) return null;
        // Both ends are raised 0.9 so the line runs at body height rather than along the feet.
        class_243 eye = mob.method_19538().method_1031(0, 0.9, 0);
        class_243 to = target.method_19538().method_1031(0, 0.9, 0).method_1020(eye);
        double len = to.method_1033();
        // Mob and target at the same point give no direction, so there is nothing to break.
        if (len < 0.001) return null;
        class_243 dir = to.method_1021(1.0 / len);

        // Accumulated steps run 0.4 through about 2.4, six samples; the next step, 2.8, exceeds
        // the limit. Neighbouring samples often fall in the same block.
        for (double step = 0.4; step <= 2.6; step += 0.4) {
            class_243 sample = eye.method_1019(dir.method_1021(step));
            class_2338 pos = class_2338.method_49638(sample);
            if (isBreakable(pos)) return pos;
            // dir is a unit vector, so y below -0.3 means the target lies clearly lower. In that
            // case the block under each sample is also tried, letting the mob dig downward.
            if (dir.field_1351 < -0.3 && isBreakable(pos.method_10074())) return pos.method_10074();
        }
        return null;
    }

    private boolean isBreakable(class_2338 pos) {
        class_2680 state = mob.method_37908().method_8320(pos);
        if (state.method_26215()) return false;
        if (!state.method_26227().method_15769()) return false; // leave blocks holding fluid alone
        // These two block types are never broken, whatever their hardness.
        if (state.method_27852(class_2246.field_10540) || state.method_27852(class_2246.field_22423)) return false;
        float hardness = state.method_26214(mob.method_37908(), pos);
        if (hardness < 0f) return false; // unbreakable
        return state.method_26212(mob.method_37908(), pos);
    }
}
