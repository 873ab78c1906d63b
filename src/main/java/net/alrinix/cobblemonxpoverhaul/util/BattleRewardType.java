/*
 * The battle kinds a reward can be sorted by: WILD, TRAINER and PVP.
 */
package net.alrinix.cobblemonxpoverhaul.util;

public enum BattleRewardType {
    WILD,
    TRAINER,
    PVP
}
