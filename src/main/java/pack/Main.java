/*
 * Celebrates player kills on a Bukkit server: when a player dies to another player, three firework
 * effects burst at the victim's location and the killer gets a title naming the victim. The saved
 * config key mode chooses the look, with template picking one of three fixed colour pairs and
 * random rolling every colour and flag. The kfw command switches that key between the two values.
 * onEnable must register the death listener and write the default config before die or onCommand
 * read mode.
 */
package pack;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	@Override
	public void onEnable() {
		getServer().getLogger().info("[KillFirework] Particles loading...");
		getServer().getLogger().info("[KillFirework] Particles loaded...");
		getServer().getLogger().info("[KillFirework] Fully enabling the plugin...");
		getServer().getLogger().info("[KillFirework] DONE! Plugin is ready to use!");
		// Registering this class as its own listener is what sends PlayerDeathEvent to die;
		// without it no effects ever fire.
		getServer().getPluginManager().registerEvents(this, this);
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so a mode
		// changed by the command survives restarts.
		getConfig().options().copyDefaults(false);
        saveDefaultConfig();
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kfw")) {
			if(args.length == 0) {
				sender.sendMessage("§7A plugin made by Quillmark. Please type §f/kfw mode §7to toggle modes");
			}else {
				// Any first argument other than mode, or a sender without kfw.mode, falls through
				// with no reply at all.
				if(args[0].equalsIgnoreCase("mode") && sender.hasPermission("kfw.mode")) {
					// Switches template to random and random to template; any other stored value
					// leaves the config unchanged and sends nothing. Saving before reloading keeps
					// the file and the in-memory copy equal, so die reads the new mode at the next
					// kill.
					if(getConfig().getString("mode").equals("template")) {
						getConfig().set("mode", "random");
						saveConfig();
						reloadConfig();
						sender.sendMessage("§7Mode was set to §frandom");
					}else if(getConfig().getString("mode").equals("random")) {
						getConfig().set("mode", "template");
						saveConfig();
						reloadConfig();
						sender.sendMessage("§7Mode was set to §ftemplate");
					}
				}
			}
		}
		// Returning true on every path means Bukkit never prints the command's usage text, even
		// for unknown arguments.
		return true;
	}

	
	@EventHandler
	public void die(PlayerDeathEvent e) {
		// getKiller gives null when no player caused the death, and instanceof is false for null,
		// so only kills by players go on.
		if(e.getEntity().getKiller() instanceof Player) {
			// mode is read again on each death, so a switch made with kfw takes effect at once; a
			// value other than the two names produces nothing.
			if(getConfig().getString("mode").equals("template")) {
				Firework fw = e.getEntity().getWorld().spawn(e.getEntity().getLocation(), Firework.class);
	 	        FireworkMeta fm = fw.getFireworkMeta();
	 	        
	 	        Random r = new Random();
	 	        // nextInt(3) yields 0, 1 or 2, and each has one branch below, so every template
	 	        // kill shows exactly one colour pair.
	 	        int result = r.nextInt(3);
	 	        
	 	        
	 	        if(result == 0) {
	 	        	// The same effect is built three times and handed to
	 	        	// InstantFirework.createFireworkEffect at the victim's location.
	 	        	InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.AQUA).withFade(Color.LIME).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.AQUA).withFade(Color.LIME).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.AQUA).withFade(Color.LIME).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	       
		 	        // TitleAPI timings are in ticks: 20 to fade in, 60 shown, 20 to fade out,
		 	        // about one, three and one second at 20 ticks per second.
		 	        TitleAPI.sendTitle(e.getEntity().getKiller(), 20, 60, 20, "§b§lYou killed §a§l" + e.getEntity().getName() + "§b§l!", "§7§lParticle: §b§lAqua§7§l-§a§lLime");
	 	        }else if(result == 1) {
	 	        	InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.ORANGE).withFade(Color.RED).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.ORANGE).withFade(Color.RED).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.ORANGE).withFade(Color.RED).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	      
		 	        TitleAPI.sendTitle(e.getEntity().getKiller(), 20, 60, 20, "§6§lYou killed §4§l" + e.getEntity().getName() + "§6§l!", "§7§lParticle: §6§lOrange§7§l-§4§lRed");
	 	        }else if(result == 2) {
	 	        	InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.YELLOW).withFade(Color.BLACK).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.YELLOW).withFade(Color.BLACK).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(true).flicker(false).withColor(Color.YELLOW).withFade(Color.BLACK).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
		 	      
		 	        TitleAPI.sendTitle(e.getEntity().getKiller(), 20, 60, 20, "§e§lYou killed §8§l" + e.getEntity().getName() + "§e§l!", "§7§lParticle: §e§lYellow§7§l-§8§lDark Grey");
	 	        }
	 	        
		        fw.setFireworkMeta(fm);
		        fw.remove();
			}else if(getConfig().getString("mode").equals("random")) {
				Firework fw = e.getEntity().getWorld().spawn(e.getEntity().getLocation(), Firework.class);
	 	        FireworkMeta fm = fw.getFireworkMeta();
	 	        
	 	        Random rtrail = new Random();
		        // Trail and flicker are rolled once and shared by all three effects, so the burst
		        // looks uniform.
		        boolean trail = rtrail.nextBoolean();
		        
	 	        Random rflicker = new Random();
	 	        boolean flicker = rflicker.nextBoolean();
	 	        
	 	        Random rred = new Random();
	 	        // nextInt(256) yields 0 to 255, the channel range Color.fromRGB accepts.
	 	        int red = rred.nextInt(256);
	 	        Random rgreen = new Random();
	 	        int green = rgreen.nextInt(256);
	 	        Random rblue = new Random();
	 	        int blue = rblue.nextInt(256);
	 	        
	 	        Random rfred = new Random();
	 	        // The fade colour is rolled separately from the main colour, so the two rarely
	 	        // match.
	 	        int fred = rfred.nextInt(256);
	 	        Random rfgreen = new Random();
	 	        int fgreen = rfgreen.nextInt(256);
	 	        Random rfblue = new Random();
	 	        int fblue = rfblue.nextInt(256);
	 	        
	 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(trail).flicker(flicker).withColor(Color.fromRGB(red, green, blue)).withFade(Color.fromRGB(fred, fgreen, fblue)).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
	 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(trail).flicker(flicker).withColor(Color.fromRGB(red, green, blue)).withFade(Color.fromRGB(fred, fgreen, fblue)).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
	 	        InstantFirework.createFireworkEffect(FireworkEffect.builder().trail(trail).flicker(flicker).withColor(Color.fromRGB(red, green, blue)).withFade(Color.fromRGB(fred, fgreen, fblue)).with(FireworkEffect.Type.BALL_LARGE).build(), e.getEntity().getLocation());
	 	        
	 	        
	 	        // The subtitle reports the rolled values; for red 255, green 0 and blue 128 it
	 	        // shows 255, 0, 128 after Color, then the fade numbers, then flicker and trail as
	 	        // true or false.
	 	        TitleAPI.sendTitle(e.getEntity().getKiller(), 20, 60, 20, "§lYou killed §a§l" + e.getEntity().getName() + "§f§l!", "§7Color: §e" + red + "§7, §e" + green + "§7, §e" + blue + " §f| " + "§7Fade: " + "§e" + fred + "§7, §e" + fgreen + "§7, §e" + fblue + " §f| " + "§7Flicker: §a" + flicker + " §f| " + "§7Trail: §a" + trail);
	 	        
		        fw.setFireworkMeta(fm);
		        fw.remove();
			}
		}
	}
}
