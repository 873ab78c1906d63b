// Stand-in for Cobblemon's Pokemon: n^3 experience reaches level n, and level 100 is the last.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.experience.SidemodExperienceSource;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class Pokemon {
    /**
     * Fixed at 100 here; Cobblemon takes the level cap from its config, where 100 is the default.
     */
    private static final int MAX_LEVEL = 100;
    private final String name;
    private int level;
    private int experience;

    public Pokemon(String name, int level) {
        this.name = name;
        this.level = level;
        this.experience = experienceFor(level);
    }

    public class_5250 getDisplayName() {
        return class_2561.method_43470(name);
    }

    public int getLevel() {
        return level;
    }

    public boolean canLevelUpFurther() {
        return level < MAX_LEVEL;
    }

    public int getExperienceToNextLevel() {
        return canLevelUpFurther() ? experienceFor(level + 1) - experience : 0;
    }

    public AddExperienceResult addExperienceWithPlayer(class_3222 player, SidemodExperienceSource source, int xp) {
        int oldLevel = level;
        int added = Math.min(xp, experienceFor(MAX_LEVEL) - experience);
        experience += added;
        while (canLevelUpFurther() && experience >= experienceFor(level + 1)) {
            level++;
        }
        return new AddExperienceResult(oldLevel, level, added);
    }

    private static int experienceFor(int level) {
        return level * level * level;
    }
}
