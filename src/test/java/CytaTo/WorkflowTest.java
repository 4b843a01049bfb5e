/*
 * Exercises the workflow calls against the server that StandInCase starts: requests for service
 * access and for group membership, listing with a condition, ordering and paging, confirmation by
 * the named approver, and argument errors. Workflows stay on the server for the rest of the run,
 * so each test uses a requester with no other workflows. The one exception is the approver-side
 * list, which is only checked to be non-empty.
 */
package CytaTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import CytaTo.WorkFlow.SsoCondition;
import CytaTo.WorkFlow.SsoOrdering;
import CytaTo.WorkFlow.SsoWorkflow;
import CytaTo.WorkFlow.SsoWorkflowApprove;
import CytaTo.WorkFlow.SsoWorkflowGroup;
import CytaTo.WorkFlow.SsoWorkflowInfo;
import CytaTo.WorkFlow.SsoWorkflowInvalidArgsException;
import CytaTo.WorkFlow.SsoWorkflowPageing;
import CytaTo.WorkFlow.SsoWorkflowUacl;

public class WorkflowTest extends StandInCase {
	/**
	 * One approver row carrying only the approver's user id.
	 */
	private static SsoWorkflowApprove[] approvers(String uid) {
		SsoWorkflowApprove a = new SsoWorkflowApprove();
		a.setUid(uid);
		return new SsoWorkflowApprove[] { a };
	}

	/**
	 * One access row granting a user RW on service s1; no validity bounds are set.
	 */
	private static SsoWorkflowUacl[] accessRow(String target) {
		SsoWorkflowUacl u = new SsoWorkflowUacl();
		u.setServiceSrdn("svc=s1,svc=root");
		u.setTargetType("U");
		u.setTargetId(target);
		u.setTargetPermission("RW");
		return new SsoWorkflowUacl[] { u };
	}

	@Test
	public void accessRequestSeenByRequesterAndApprover() throws Exception {
		SSO sso = sso();
		String alice = signIn("alice");
		assertEquals(0, sso.addWorkflow(alice, "need alpha", approvers("boss"), accessRow("alice")));
		// The second argument picks the list: 0 gives the caller's own requests, 1 the ones
		// waiting for the caller's approval.
		SsoWorkflow[] mine = sso.getWorkflows(alice, 0);
		assertEquals(1, mine.length);
		assertEquals("alice", mine[0].getReqUid());
		assertEquals("Alice", mine[0].getReqName());
		assertEquals(1, mine[0].getUaclCnt());
		SsoWorkflow[] toApprove = sso.getWorkflows(signIn("boss"), 1);
		assertTrue(toApprove.length >= 1);
		// The workflow id comes back as a string; the detail and confirm calls take it as an int.
		int seq = Integer.parseInt(mine[0].getID());
		SsoWorkflowInfo info = sso.getWorkflowInfo(alice, seq, 0);
		assertEquals("need alpha", info.getReqReason());
		assertEquals(1, info.getCountApprove());
		assertEquals("boss", info.getApproveUid(0));
		assertEquals("Boss", info.getApproveName(0));
		assertEquals(1, info.getCountUacl());
		// The detail view fills names the request never sent, such as the service name Alpha and
		// the target's organization Dev.
		assertEquals("Alpha", info.getUaclServiceSrdnKor(0));
		assertEquals("Dev", info.getUaclTargetOrgName(0));
		// An access row sent without bounds comes back with validTo 2147385600, as a string.
		assertEquals("2147385600", info.getUaclValidTo(0));
	}

	@Test
	public void groupRequestWithItsDistinctTargetUsers() throws Exception {
		SSO sso = sso();
		String bob = signIn("bob");
		// Three rows with two distinct users: the list reports 3 group rows and 2 target users.
		String[][] rows = { { "g1", "alice" }, { "g2", "alice" }, { "g1", "carol" } };
		SsoWorkflowGroup[] groups = new SsoWorkflowGroup[rows.length];
		for (int i = 0; i < rows.length; i++) {
			groups[i] = new SsoWorkflowGroup();
			groups[i].setGrpId(rows[i][0]);
			groups[i].setUserId(rows[i][1]);
			groups[i].setValidTo(2000000000);
		}
		assertEquals(0, sso.addWorkflow(bob, "join groups", approvers("boss"), groups, null));
		SsoWorkflow[] mine = sso.getWorkflows(bob, 0);
		assertEquals(3, mine[0].getGrpCnt());
		assertEquals(2, mine[0].getGrpTargetCnt());
		SsoWorkflowInfo info = sso.getWorkflowInfo(bob, Integer.parseInt(mine[0].getID()), 0);
		assertEquals(3, info.getCountGrp());
		assertEquals("Org/Ops", info.getGrpKorPathName(1));
		assertEquals("Carol", info.getGrpUserName(2));
		assertEquals(2000000000, info.getGrpValidTo(0));
		assertEquals(2, info.getUniGrpUserCount());
		String first = info.getUniGrpUserId(0), second = info.getUniGrpUserId(1);
		// The distinct users have no fixed order, so either order passes.
		assertTrue(first.equals("alice") && second.equals("carol") || first.equals("carol") && second.equals("alice"));
	}

	@Test
	public void conditionOrderingAndPaging() throws Exception {
		SSO sso = sso();
		String carol = signIn("carol");
		for (int i = 0; i < 3; i++) {
			assertEquals(0, sso.addWorkflow(carol, "request " + i, approvers("alice"), accessRow("carol")));
		}
		SsoWorkflow[] all = sso.getWorkflows(carol, 0);
		String lastSeq = all[2].getID();
		// Condition on FIELD_ID with operator 0 and the last id matches exactly one workflow, the
		// third request.
		SsoWorkflow[] one = sso.getWorkflows(carol, 0, new SsoCondition(SsoCondition.FIELD_ID, 0, lastSeq), null, 0,
				0, null, null);
		assertEquals(1, one.length);
		assertEquals("request 2", one[0].getReqReason());
		SsoWorkflowPageing page = new SsoWorkflowPageing(1, 2);
		// With ids descending and the paging object built from 1 and 2, the call returns the two
		// highest ids. It also writes the total of 3 into the paging object.
		SsoWorkflow[] desc = sso.getWorkflows(carol, 0, null, new SsoOrdering(SsoOrdering.FIELD_ID, SsoOrdering.ORDER_DESC),
				0, 0, page, null);
		assertEquals(2, desc.length);
		assertEquals(lastSeq, desc[0].getID());
		assertEquals(all[1].getID(), desc[1].getID());
		assertEquals(3, page.getTotalRecordCnt());
	}

	@Test
	public void confirmationByTheApproverOnly() throws Exception {
		SSO sso = sso();
		String boss = signIn("boss");
		assertEquals(0, sso.addWorkflow(boss, "audit", approvers("carol"), accessRow("boss")));
		int seq = Integer.parseInt(sso.getWorkflows(boss, 0)[0].getID());
		// A user who is not the named approver cannot confirm; the state stays 0.
		assertTrue(sso.confirmWorkflow(signIn("alice"), seq, 1, 1, "not mine") < 0);
		assertEquals(0, sso.getWorkflowInfo(boss, seq, 0).getCurrentState());
		assertEquals(0, sso.confirmWorkflow(signIn("carol"), seq, 1, 1, "ok"));
		SsoWorkflowInfo info = sso.getWorkflowInfo(boss, seq, 0);
		// After carol confirms, the workflow's state and her approval row both read 1, with her
		// reason stored.
		assertEquals(1, info.getCurrentState());
		assertEquals("1", info.getApproveState(0));
		assertEquals("ok", info.getApproveReason(0));
	}

	@Test
	public void mistakesCaughtByTheClient() {
		// An empty approver array is rejected with -10204.
		assertEquals(-10204, sso().addWorkflow(signIn("alice"), "x", new SsoWorkflowApprove[0], accessRow("alice")));
		try {
			// A condition field of 9 is out of range, so the constructor throws with code -20000.
			new SsoCondition(9, 0, "x");
			fail();
		} catch (SsoWorkflowInvalidArgsException e) {
			assertEquals(-20000, e.getCode());
		}
	}
}
