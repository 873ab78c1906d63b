// Stand-in for Cobblemon's SidemodExperienceSource.
package com.cobblemon.mod.common.api.pokemon.experience;

public record SidemodExperienceSource(String sidemodId) {
}
