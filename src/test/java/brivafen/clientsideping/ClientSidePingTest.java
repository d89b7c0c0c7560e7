package brivafen.clientsideping;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import net.minecraft.client.main.Main;

public class ClientSidePingTest {
	// Runs the stand-in game on these chat lines.
	private void check(String args, String lines, String transcript) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		// Errors land in the captured output too, since System.out is already the capture stream
		// at this point.
		System.setErr(System.out);
		Main.main(args.isEmpty() ? new String[0] : args.split(" "));
		System.setOut(out);
		System.setErr(err);
		assertEquals("[main] INFO client-side-ping - Client Side Ping mod initialized!\n" + transcript, printed.toString());
	}

	@Test
	public void logsPingsAndSuggests() {
		// Connection values 0.02 and 0.03 give 50ms, steve finds Steve but keeps the typed
		// spelling, Stan's latency 0 reads as calculating, and an empty prefix suggests all three
		// names.
		check("Me 0.02 0.03 Me 80 Steve 120 Stan 0", "ping\nping steve\nping Stan\nping Alex\nping st\t\nping \t\n",
				"Your ping: 50ms\nsteve's ping: 120ms\nStan's ping: Calculating... (try again in a moment)\nError: Player 'Alex' not found!\n[Steve, Stan]\n[Me, Steve, Stan]\n");
	}

	@Test
	public void yourPingFallsBackToYourListedLatency() {
		check("Me 0 0 Me 80", "ping\n", "Your ping: 80ms\n");
		check("Me 6 5 Me 80", "ping\n", "Your ping: 80ms\n");
		check("Me 0 0 Me 0", "ping\n", "Your ping: Calculating... (try again in a moment)\n");
	}

	@Test
	public void errors() {
		// No arguments leave no player and no connection, so both commands fail and suggestions
		// come back empty.
		check("", "ping\nping Steve\nping St\t\n", "Error: You are not in a world!\nError: You are not in a world!\n[]\n");
		check("Me", "ping\n", "Error: No connection to server!\n");
		check("Me 0.02 0.03 Steve 120", "ping\n", "Error: Could not retrieve your player info!\n");
	}
}
