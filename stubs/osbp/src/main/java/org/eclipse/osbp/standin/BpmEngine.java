/*
 * Stand-in for the BPM engine host and its task service: activates the blips' process providers
 * as the component runtime would, loads each process's BPMN2 diagram, runs its script tasks and
 * gateway conditions through the process's function library, and keeps its user tasks, offered to
 * the groups that the diagram names as their potential owners, until a user completes them; the
 * task actions (start, complete) that the application's commands send are run for the signed-in user.
 */
package org.eclipse.osbp.standin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.osbp.bpm.AbstractBlipBPMItem;
import org.eclipse.osbp.bpm.AbstractBlipBPMUserTask;
import org.eclipse.osbp.bpm.BPMScriptTask;
import org.eclipse.osbp.bpm.BPMSplitGateway;
import org.eclipse.osbp.bpm.BlipBPMStartInfo;
import org.eclipse.osbp.bpm.BlipProcessContext;
import org.eclipse.osbp.bpm.api.BPMOperation;
import org.eclipse.osbp.bpm.api.BPMStatus;
import org.eclipse.osbp.bpm.api.BPMTaskEventType;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.BPMTaskUserEvent;
import org.eclipse.osbp.bpm.api.IBPMEngine;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.bpm.api.IBPMTaskEventNotification;
import org.eclipse.osbp.bpm.api.IBlipBPMFunctionProvider;
import org.eclipse.osbp.bpm.api.IBlipBPMOutgoing;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.action.TaskActionEnum;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BpmEngine implements IBPMEngine, IBPMTaskClient, IEventDispatcher.Receiver {
	private final List<IBlipBPMFunctionProvider> activated = new ArrayList<>();
	private final Map<String, BlipBPMStartInfo> processes = new LinkedHashMap<>();
	private final Map<String, Diagram> diagrams = new HashMap<>();
	private final Map<Long, Task> tasks = new LinkedHashMap<>();
	private final List<IBPMTaskEventNotification> taskListeners = new CopyOnWriteArrayList<>();
	private final List<IBPMTaskEventNotification> processListeners = new CopyOnWriteArrayList<>();
	private final AtomicLong ids = new AtomicLong();

	@Override
	public synchronized List<String> getGroups() {
		List<String> groups = new ArrayList<>();
		for (Task task : tasks.values()) {
			String group = task.diagram.groups.get(task.node);
			if (task.status != BPMStatus.Completed && group != null && !groups.contains(group)) {
				groups.add(group);
			}
		}
		return groups;
	}

	@Override
	public synchronized List<String> getUsers() {
		List<String> users = new ArrayList<>();
		for (Task task : tasks.values()) {
			if (task.owner != null && !users.contains(task.owner)) {
				users.add(task.owner);
			}
		}
		return users;
	}

	@Override
	public synchronized List<String> getProcessIds() {
		return new ArrayList<>(processes().keySet());
	}

	@Override
	public synchronized BlipProcessContext startProcess(String processId, IDto workloadDto) {
		BlipBPMStartInfo info = processes().get(processId);
		if (info == null) {
			throw new IllegalArgumentException("no process " + processId);
		}
		Diagram diagram = diagrams.computeIfAbsent(processId, id -> new Diagram(info));
		BlipProcessContext process = new BlipProcessContext(ids.incrementAndGet(), info, workloadDto);
		run(process, diagram, diagram.next(diagram.start));
		return process;
	}

	/** The registered processes; providers that the platform started since are activated first. */
	private Map<String, BlipBPMStartInfo> processes() {
		for (IBlipBPMFunctionProvider provider : Platform.get().components(IBlipBPMFunctionProvider.class)) {
			if (!activated.contains(provider)) {
				activate(provider);
				activated.add(provider);
				processes.putAll(provider.getStartInfos());
			}
		}
		return processes;
	}

	/** Calls the provider's activate method with a component context, as the component runtime does. */
	private static void activate(Object provider) {
		for (Class<?> type = provider.getClass(); type != Object.class; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals("activate") && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInterface()) {
					Class<?> contextType = method.getParameterTypes()[0];
					Object context = Proxy.newProxyInstance(contextType.getClassLoader(), new Class<?>[] { contextType }, (self, m, args) -> null);
					try {
						method.setAccessible(true);
						method.invoke(provider, context);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("can't activate " + provider.getClass().getName(), e);
					}
					return;
				}
			}
		}
	}

	/** Runs the process from the node until it waits at a user task or ends. */
	private void run(BlipProcessContext process, Diagram diagram, String node) {
		BlipBPMStartInfo info = process.getStartInfo();
		while (node != null) {
			AbstractBlipBPMItem item = info.getItem(node);
			switch (diagram.kinds.get(node)) {
			case "scriptTask":
				call(process, ((BPMScriptTask) item).getFunction());
				node = diagram.next(node);
				break;
			case "exclusiveGateway":
				node = item instanceof BPMSplitGateway ? diagram.targets.get(choose(process, (BPMSplitGateway) item)) : diagram.next(node);
				break;
			case "userTask":
				AbstractBlipBPMUserTask userTask = (AbstractBlipBPMUserTask) item;
				Task task = new Task(ids.incrementAndGet(), process, diagram, node, userTask);
				tasks.put(task.id, task);
				call(process, userTask.getOnEntryFunction());
				notifyTask(BPMTaskEventType.Created, task, null);
				return;
			case "endEvent":
				for (IBPMTaskEventNotification listener : processListeners) {
					listener.notifyProcessCompletedEvent();
				}
				return;
			default:
				// Every other node, parallel and inclusive gateways included, moves on along its
				// first outgoing flow only, so just one branch runs; under BPMN a parallel gateway
				// takes every outgoing flow, and an inclusive gateway takes each flow whose
				// condition holds.
				node = diagram.next(node);
			}
		}
	}

	/** The sequence flow of the first outgoing, by priority, whose condition holds or that has none. */
	private String choose(BlipProcessContext process, BPMSplitGateway gateway) {
		IBlipBPMOutgoing[] outgoings = gateway.getOutgoings().clone();
		Arrays.sort(outgoings, Comparator.comparingInt(IBlipBPMOutgoing::getPriority));
		for (IBlipBPMOutgoing outgoing : outgoings) {
			if (outgoing.getFunction() == null || Boolean.TRUE.equals(call(process, outgoing.getFunction()))) {
				return outgoing.getBpmId();
			}
		}
		throw new IllegalStateException("no outgoing flow of " + gateway.getBlipId() + " can be taken");
	}

	/** Calls the static function of the process's function library with the process context. */
	private static Object call(BlipProcessContext process, String function) {
		Class<?> group = process.getStartInfo().getFunctionGroupClass();
		try {
			return group.getMethod(function, Object.class).invoke(null, process);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(group.getSimpleName() + "." + function + " failed", e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(group.getSimpleName() + "." + function + " can't be called", e);
		}
	}

	@Override
	public synchronized List<BPMTaskSummary> getUserTaskList(IUser user, boolean owned) {
		List<BPMTaskSummary> result = new ArrayList<>();
		for (Task task : tasks.values()) {
			boolean own = user.getUserName().equals(task.owner);
			// Every user sees a Ready task, and Start in operations lets any user claim it,
			// whatever group the diagram names for it; under BPMN only the task's potential owners
			// may claim it.
			if (task.status != BPMStatus.Completed && (own || !owned && task.status == BPMStatus.Ready)) {
				result.add(task.summary());
			}
		}
		return result;
	}

	@Override
	public synchronized BPMTaskSummary getUserTask(Long taskId, IUser user) {
		Task task = tasks.get(taskId);
		return task == null ? null : task.summary();
	}

	@Override
	public synchronized boolean operations(Long taskId, IUser user, Map<String, Object> results, BPMOperation operation) {
		Task task = tasks.get(taskId);
		if (task == null) {
			return false;
		}
		if (operation == BPMOperation.Start && task.status == BPMStatus.Ready) {
			task.owner = user.getUserName();
			task.status = BPMStatus.InProgress;
			notifyTask(BPMTaskEventType.Started, task, user);
			return true;
		}
		if (operation == BPMOperation.Complete && task.status == BPMStatus.InProgress && user.getUserName().equals(task.owner)) {
			call(task.process, task.userTask.getOnExitFunction());
			task.status = BPMStatus.Completed;
			notifyTask(BPMTaskEventType.Completed, task, user);
			run(task.process, task.diagram, task.diagram.next(task.node));
			return true;
		}
		return false;
	}

	@Override
	public synchronized IDto getWorkloadDto(BPMTaskSummary summary) {
		Task task = tasks.get(summary.getId());
		return task == null ? null : task.process.getWorkloadDto();
	}

	/** The blip's item of the task, which the views that work the task change the workload through. */
	public synchronized AbstractBlipBPMUserTask getTaskItem(Long taskId) {
		Task task = tasks.get(taskId);
		return task == null ? null : task.userTask;
	}

	/** Runs the operation of a task action that a command sends (e.g. TASK_ACTION_COMPLETE) for the signed-in user. */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		Object action = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
		Object taskId = event.getData().get(EventDispatcherDataTag.TASK_ID);
		if (event.getCommand() == EventDispatcherCommand.ACTION && action instanceof TaskActionEnum && taskId != null) {
			for (BPMOperation operation : BPMOperation.values()) {
				if (action.toString().equalsIgnoreCase("TASK_ACTION_" + operation.name())) {
					operations((Long) taskId, Platform.get().service(IUser.class), null, operation);
				}
			}
		}
	}

	private void notifyTask(BPMTaskEventType type, Task task, IUser user) {
		BPMTaskUserEvent event = new BPMTaskUserEvent(task.id, user == null ? null : user.getUserName());
		for (IBPMTaskEventNotification listener : taskListeners) {
			listener.notifyTaskEvent(type, event);
		}
	}

	@Override
	public void subscribeTaskEventNotification(IBPMTaskEventNotification notification) {
		taskListeners.add(notification);
	}

	@Override
	public void unsubscribeTaskEventNotification(IBPMTaskEventNotification notification) {
		taskListeners.remove(notification);
	}

	@Override
	public void subscribeProcessCompletedEventNotification(IBPMTaskEventNotification notification) {
		processListeners.add(notification);
	}

	@Override
	public void unsubscribeProcessCompletedEventNotification(IBPMTaskEventNotification notification) {
		processListeners.remove(notification);
	}

	/** A user task of a running process. */
	private static class Task {
		final long id;
		final BlipProcessContext process;
		final Diagram diagram;
		final String node;
		final AbstractBlipBPMUserTask userTask;
		final Date createdOn = new Date();
		BPMStatus status = BPMStatus.Ready;
		String owner;

		Task(long id, BlipProcessContext process, Diagram diagram, String node, AbstractBlipBPMUserTask userTask) {
			this.id = id;
			this.process = process;
			this.diagram = diagram;
			this.node = node;
			this.userTask = userTask;
		}

		BPMTaskSummary summary() {
			return new BPMTaskSummary(id, process.getStartInfo().getProcessId(), 0, owner, userTask.getBlipId(),
					process.getStartInfo().getBlipId(), status.name(), createdOn);
		}
	}

	/** The nodes and sequence flows of a process's BPMN2 diagram. */
	private static class Diagram {
		final Map<String, String> kinds = new HashMap<>();
		final Map<String, String> targets = new HashMap<>();
		final Map<String, String> outgoing = new HashMap<>();
		/** The group that each user task is offered to: its potential owner's expression. */
		final Map<String, String> groups = new HashMap<>();
		String start;

		Diagram(BlipBPMStartInfo info) {
			try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(info.getResourceName())) {
				if (in == null) {
					throw new IllegalStateException("no process diagram " + info.getResourceName());
				}
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element process = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS("*", "process").item(0);
				NodeList children = process.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					if (children.item(i) instanceof Element) {
						Element element = (Element) children.item(i);
						String id = element.getAttribute("id");
						if (element.getLocalName().equals("sequenceFlow")) {
							targets.put(id, element.getAttribute("targetRef"));
							outgoing.putIfAbsent(element.getAttribute("sourceRef"), id);
						} else {
							kinds.put(id, element.getLocalName());
							if (element.getLocalName().equals("startEvent")) {
								start = id;
							}
							NodeList owners = element.getElementsByTagNameNS("*", "formalExpression");
							if (element.getLocalName().equals("userTask") && owners.getLength() > 0) {
								groups.put(id, owners.item(0).getTextContent().trim());
							}
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("can't read process diagram " + info.getResourceName(), e);
			}
		}

		/** The target of the node's (first) outgoing flow, or null if it has none. */
		String next(String node) {
			String flow = outgoing.get(node);
			return flow == null ? null : targets.get(flow);
		}
	}
}
