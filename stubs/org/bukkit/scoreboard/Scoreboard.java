// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public class Scoreboard {
	private Objective objective;

	public Objective registerNewObjective(String name, String criteria){
		return objective = new Objective();
	}

	/** What the sidebar shows. */
	@Override
	public String toString(){
		return objective != null && objective.slot == DisplaySlot.SIDEBAR ? objective.toString() : "";
	}
}
