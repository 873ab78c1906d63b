// Stand-in for Cobblemon's AddExperienceResult.
package com.cobblemon.mod.common.pokemon;

public record AddExperienceResult(int getOldLevel, int getNewLevel, int getExperienceAdded) {
}
